// Plain stand-in for the Atlas game SDK, the client of the 37wan game service (sign-in, billing,
// Facebook share, its views and event reports). No such service is reached from here: each call
// is logged under the tag "AtlasGameSDK", and each answer is posted to the main looper, as the
// real SDK answers after its network work. Billing answers unpaid unless a test sets it to pay.
package com.atlas.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.atlas.gamesdk.callback.FAQCallback;
import com.atlas.gamesdk.callback.InitCallback;
import com.atlas.gamesdk.callback.LoginCallback;
import com.atlas.gamesdk.callback.LogoutCallback;
import com.atlas.gamesdk.callback.NoticeCallback;
import com.atlas.gamesdk.callback.PurchaseCallback;
import com.atlas.gamesdk.callback.ShareCallback;
import com.atlas.gamesdk.callback.UserCenterCallback;
import com.atlas.gm99.crop.data.UserType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AtlasGameSDKApi {
    public static final String TAG = "AtlasGameSDK";

    public enum PLATFORM { GM99 }

    private static boolean paying = false;
    private static int nextLoginFailCode = 1;
    private static String nextLoginFailMsg;

    private final PLATFORM platform;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;

    public AtlasGameSDKApi(PLATFORM platform) {
        this.platform = platform;
    }

    /** For tests alone: purchases answer paid while set. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    /** For tests alone: the next login answers this code (not 1) and message, as a user who closes the login view. */
    public static void failNextLogin(int code, String msg) {
        nextLoginFailCode = code;
        nextLoginFailMsg = msg;
    }

    private static void received(String call) {
        Log.i(TAG, call);
    }

    public void sqSDKInit(Activity activity, InitCallback callback) {
        received("sqSDKInit");
        Map<String, String> map = new HashMap<>();
        map.put("bundle", activity.getPackageName());
        map.put("ptCode", platform.name());
        map.put("device", Build.MODEL);
        map.put("gid", "");
        map.put("pid", "");
        handler.post(() -> callback.onResult(1, map));
    }

    private void login(String call, Activity activity, LoginCallback callback, UserType type) {
        received(call);
        int code = nextLoginFailCode;
        Map<String, String> map = new HashMap<>();
        if (code != 1) {
            map.put("msg", nextLoginFailMsg);
            nextLoginFailCode = 1;
        } else {
            String device = Build.MODEL + "/" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            userId = UUID.nameUUIDFromBytes((device + "/" + type).getBytes()).toString().replace("-", "");
            map.put("userId", userId);
            map.put("timeStamp", timeStamp);
            map.put("sign", UUID.nameUUIDFromBytes((userId + timeStamp).getBytes()).toString().replace("-", ""));
            map.put("userType", type.name());
        }
        handler.post(() -> callback.onResult(code, map));
    }

    public void sqSDKAutoLogin(Activity activity, LoginCallback callback) {
        login("sqSDKAutoLogin", activity, callback, UserType.NORMAL_TYPE);
    }

    public void sqSDKGuestLogin(Activity activity, LoginCallback callback) {
        login("sqSDKGuestLogin", activity, callback, UserType.ANYNOMOUS_TYPE);
    }

    public void sqSDKFacebookLogin(Activity activity, LoginCallback callback) {
        login("sqSDKFacebookLogin", activity, callback, UserType.FACEBOOK_TYPE);
    }

    public void sqSDKPresentLoginView(Activity activity, LoginCallback callback) {
        login("sqSDKPresentLoginView", activity, callback, UserType.NORMAL_TYPE);
    }

    public void sqSDKLogout(Context context, LogoutCallback callback) {
        received("sqSDKLogout: userId=" + userId);
        userId = null;
        handler.post(callback::onFinished);
    }

    public void sqSDKInAppPurchase(Activity activity, String roleId, String roleName, String roleLevel, String serverCode,
                                   String productId, String orderId, String extraOrderId, PurchaseCallback callback) {
        received("sqSDKInAppPurchase: roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", serverCode=" + serverCode + ", productId=" + productId + ", orderId=" + orderId + ", " + extraOrderId);
        Map<String, String> map = new HashMap<>();
        if (paying) {
            map.put("orderId", orderId);
            map.put("productId", productId);
        } else {
            map.put("msg", "unpaid: no billing service here");
        }
        int code = paying ? 1 : 0;
        handler.post(() -> callback.onResult(code, map));
    }

    public void sqSDKFacebookShare(Activity activity, String text, String serverCode, String roleId, String roleName,
                                   String image, ShareCallback callback) {
        received("sqSDKFacebookShare: text=" + text + ", serverCode=" + serverCode + ", roleId=" + roleId
                + ", roleName=" + roleName + ", image=" + image);
        Map<String, String> map = new HashMap<>();
        boolean content = !TextUtils.isEmpty(text) || !TextUtils.isEmpty(image);
        if (!content) {
            map.put("msg", "nothing to share");
        }
        handler.post(() -> callback.onResult(content ? 1 : 0, map));
    }

    private void showView(String call, Runnable show, Runnable dismiss) {
        received(call);
        handler.post(() -> {
            show.run();
            dismiss.run();
        });
    }

    public void sqSDKPresentUserCenterView(Activity activity, UserCenterCallback callback) {
        showView("sqSDKPresentUserCenterView", callback::onViewShow, callback::onViewDismiss);
    }

    public void sqSDKPresentFAQView(Activity activity, FAQCallback callback) {
        showView("sqSDKPresentFAQView", callback::onViewShow, callback::onViewDismiss);
    }

    public void sqSDKPresentNoticeView(Context context, NoticeCallback callback) {
        showView("sqSDKPresentNoticeView", callback::onViewShow, callback::onViewDismiss);
    }

    public void sqSDKPresentOnlineChatView(Activity activity) {
        received("sqSDKPresentOnlineChatView");
    }

    public void sqSDKReportServerCode(Activity activity, String serverCode, String roleId, String roleName) {
        received("sqSDKReportServerCode: serverCode=" + serverCode + ", roleId=" + roleId + ", roleName=" + roleName);
    }

    public void sqSDKReportFacebookEvent(Context context, String name, double value, String currency) {
        received("sqSDKReportFacebookEvent: name=" + name + ", value=" + value + ", currency=" + currency);
    }

    public void sqSDKReportGoogleEvent(Context context, String name, String value) {
        received("sqSDKReportGoogleEvent: name=" + name + ", value=" + value);
    }

    public void onCreate(Activity activity) {
        received("onCreate");
    }

    public void onStart(Activity activity) {
        received("onStart");
    }

    public void onRestart(Activity activity) {
        received("onRestart");
    }

    public void onResume(Activity activity) {
        received("onResume");
    }

    public void onStop(Activity activity) {
        received("onStop");
    }

    public void onPause(Activity activity) {
        received("onPause");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        received("onActivityResult: " + requestCode + "/" + resultCode + "/" + data);
    }

    public void onDestroy(Activity activity) {
        received("onDestroy");
    }
}
