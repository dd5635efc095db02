/*
 * Adapts the Atlas game SDK, opened on its GM99 platform, to the SdkBase channel interface so that
 * generic calls become Atlas calls. The init method creates the shared atlasGameSDKApi instance,
 * and every other Atlas call goes through it, so init must run first. The login paths funnel into
 * one callback, which either stores the user id, sign and timestamp as common props or clears
 * them. The userType field remembers the account kind for getAuthType and getAuthTypeName.
 * Payment, sharing and role reporting read the same USERINFO_* props that the game sets
 * beforehand.
 */
package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.atlas.gamesdk.AtlasGameSDKApi;
import com.atlas.gamesdk.callback.FAQCallback;
import com.atlas.gamesdk.callback.InitCallback;
import com.atlas.gamesdk.callback.LoginCallback;
import com.atlas.gamesdk.callback.LogoutCallback;
import com.atlas.gamesdk.callback.NoticeCallback;
import com.atlas.gamesdk.callback.PurchaseCallback;
import com.atlas.gamesdk.callback.ShareCallback;
import com.atlas.gamesdk.callback.UserCenterCallback;
import com.atlas.gm99.crop.data.UserType;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.ShareInfo;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Sdk37wan extends SdkBase {
    private static final String TAG = "UniSDK 37wan";
    /**
     * Assigned only in init, so it stays null until then. Only the lifecycle hooks and exit check
     * for null; every other method assumes init has already run.
     */
    private AtlasGameSDKApi atlasGameSDKApi;
    private static final String CHANNEL = "37wan";
    /**
     * Set from the login result and reset to NULL_TYPE on login failure and on logout. It is the
     * only input to getAuthType and getAuthTypeName.
     */
    private UserType userType = UserType.NULL_TYPE;
    /**
     * Returned by getSDKVersion, and extended with a suffix in getUniSDKVersion.
     */
    private static final String VER = "4.1.1";

    public Sdk37wan(Context context) {
        super(context);
    }

    @Override
    public void init(final OnFinishInitListener initListener) {
        UniSdkUtils.d(TAG, "init");

        // These flags tell the base layer which optional calls this channel handles: logout,
        // account manager, share, online chat and FAQ.
        setFeature("FEATURE_HAS_LOGOUT", true);
        setFeature("FEATURE_HAS_MANAGER", true);
        setFeature("FEATURE_HAS_SHARE", true);
        setFeature("FEATURE_HAS_CONVERSATION", true);
        setFeature("FEATURE_HAS_FAQS", true);

        //初始化
        atlasGameSDKApi = new AtlasGameSDKApi(AtlasGameSDKApi.PLATFORM.GM99);
        // myCtx must be an Activity here and in most calls below, or the cast throws
        // ClassCastException. The callback maps Atlas state 1 to finishInit(0) and any other
        // state, such as 0 or 2, to finishInit(1).
        atlasGameSDKApi.sqSDKInit((Activity) myCtx, new InitCallback() {
            @Override
            public void onResult(int stateCode, Map<String, String> map) {
                UniSdkUtils.d(TAG, "----------sqSDKInit------------- statusCode=" + stateCode);
                UniSdkUtils.d(TAG, "----------sqSDKInit-------------" + map.get("bundle") + "  :" + map.get("gid") + "  :" + map.get("pid") + " :" + map.get("ptCode") + " :" + map.get("device"));
                if (null != initListener) {
                    initListener.finishInit((1 == stateCode) ? 0 : 1);
                }
            }
        });
        // Runs right after the init request is issued, without waiting for the init callback.
        atlasGameSDKApi.onCreate((Activity) myCtx);
    }

    @Override
    public void login() {
        // The LOGIN_TYPE prop selects the login flow and defaults to 0, the normal login view.
        int loginType = getPropInt("LOGIN_TYPE", 0);
        UniSdkUtils.d(TAG, "login, type=" + loginType);
        login(loginType);
    }

    /**
     * The same callback serves every login flow, so success and failure are handled identically
     * whichever entry point was used.
     */
    private void login(int loginType) {
        LoginCallback loginCallback = new LoginCallback() {
            @Override
            public void onResult(int stateCode, Map<String, String> map) {
                UniSdkUtils.d(TAG, "onResult:" + stateCode + ", " + map);
                if (1 == stateCode) {//获得授权信息
                    loginSuccess(map);
                } else {//授权失败
                    // On failure the session props and userType are cleared before loginDone(10),
                    // so getters report a logged-out user.
                    resetCommonProp();
                    userType = UserType.NULL_TYPE;
                    loginDone(10);
                }
            }
        };
        // Type 1 is auto login, 2 is guest and 4 is Facebook. Type 0 and any unlisted value, such
        // as 3 or 5, fall to the default login view.
        switch (loginType) {
        case 1://自动登陆
            atlasGameSDKApi.sqSDKAutoLogin((Activity) myCtx, loginCallback);
            break;
        case 2://游客登陆
            atlasGameSDKApi.sqSDKGuestLogin((Activity) myCtx, loginCallback);
            break;
        case 4:
            atlasGameSDKApi.sqSDKFacebookLogin((Activity) myCtx, loginCallback);
            break;
        case 0://普通登陆
        default:
            atlasGameSDKApi.sqSDKPresentLoginView((Activity) myCtx, loginCallback);
            break;
        }
    }

    private void loginSuccess(Map<String, String> map) {
        // The userType string from the callback is converted here and later drives the auth type.
        // For example, a Facebook account makes getAuthType return 4.
        userType = UserType.toUserType(map.get("userType"));
        final String userid = map.get("userId");
        final String sign = map.get("sign");
        final String timeStamp = map.get("timeStamp");

        setLoginStat(1);
        // UIN holds the Atlas userId, SESSION holds the sign and app_data holds the timestamp.
        // getLoginUid and getLoginSession read these back.
        setPropStr("UIN", userid);
        setPropStr("SESSION", sign);
        setPropStr("app_data", timeStamp);

        setJFSauth("timestamp", timeStamp, false);

        // Called only after all props are stored, so listeners reacting to success can already
        // read UIN and SESSION.
        loginDone(0);
    }

    @Override
    public String getLoginSession() {
        if (hasLogin()) {
            return getPropStr("SESSION");
        } else {
            // Callers get the literal "not_login" instead of an empty string when no user is
            // logged in, unlike getLoginUid, which returns "".
            return "not_login";
        }
    }

    @Override
    public String getLoginUid() {//uid
        if (hasLogin()) { return getPropStr("UIN"); } else { return ""; }
    }

    @Override
    public void checkOrder(final OrderInfo order) {
        UniSdkUtils.d(TAG, "checkorder: " + OrderInfo.obj2Json(order));

        //内购计费点Id
        String pid = order.getSdkPids().get(getChannel());
        if (TextUtils.isEmpty(pid)){
            pid = order.getProductId();
        }
        //区服编号
        String serverCode = getPropStr("USERINFO_HOSTID", "0");
        String uid = getPropStr("USERINFO_UID", "0");
        String userName = getPropStr("USERINFO_NAME", "");
        String roleLevel = getPropStr("USERINFO_GRADE", "1");

        // The order id is passed in two argument positions.
        atlasGameSDKApi.sqSDKInAppPurchase((Activity) myCtx, uid, userName, roleLevel, serverCode, pid, order.getOrderId(), order.getOrderId(), new PurchaseCallback() {
            @Override
            public void onResult(int stateCode, Map<String, String> map) {
                UniSdkUtils.d(TAG, "onResult, stateCode=" + stateCode + ", params=" + map);
                // Atlas state 1 marks the order with status 2. Any other state marks it with
                // status 3 and takes the reason from the "msg" entry. checkOrderDone is called on
                // both paths.
                if (1 == stateCode) {
                    order.setOrderStatus(2);
                    checkOrderDone(order);
                } else {
                    String reason = map.get("msg");
                    order.setOrderStatus(3);
                    order.setOrderErrReason(reason);
                    checkOrderDone(order);
                }
            }
        });
    }

    @Override
    public void logout() {
        UniSdkUtils.d(TAG, "logout");
        // When Atlas finishes logging out, the session props and userType are cleared and the
        // normal login view opens at once via login(0), ignoring LOGIN_TYPE.
        atlasGameSDKApi.sqSDKLogout(myCtx, new LogoutCallback() {
            @Override
            public void onFinished() {
                resetCommonProp();
                userType = UserType.NULL_TYPE;
                login(0);
            }
        });
    }

    @Override
    public void guestBind() {
        //游客绑定帐号
    }

    @Override
    public void openManager() {
        UniSdkUtils.d(TAG, "openManager");
        atlasGameSDKApi.sqSDKPresentUserCenterView((Activity) myCtx, new UserCenterCallback() {
            @Override
            public void onViewShow() {
                UniSdkUtils.i(TAG, "userCenter: onViewShow");
            }

            @Override
            public void onViewDismiss() {
                UniSdkUtils.i(TAG, "userCenter: onViewDismiss");
            }
        });
    }

    @Override
    public String getChannel() {
        return CHANNEL;
    }

    @Override
    public void upLoadUserInfo() {
        //区服编号
        String serverCode = getPropStr("USERINFO_HOSTID", "0");
        String uid = getPropStr("USERINFO_UID", "0");
        String userName = getPropStr("USERINFO_NAME", "");
        UniSdkUtils.d(TAG, "upLoadUserInfo, serverCode=" + serverCode + ", roleId=" + uid + ", roleName=" + userName);
        atlasGameSDKApi.sqSDKReportServerCode((Activity) myCtx, serverCode, uid, userName);
    }

    @Override
    public void showFAQs() {
        UniSdkUtils.d(TAG, "showFAQs");
        atlasGameSDKApi.sqSDKPresentFAQView((Activity) myCtx, new FAQCallback() {
            @Override
            public void onViewShow() {
                UniSdkUtils.i(TAG, "faq: onViewShow");
            }

            @Override
            public void onViewDismiss() {
                UniSdkUtils.i(TAG, "faq: onViewDismiss");
            }
        });
    }

    @Override
    public void showConversation() {
        UniSdkUtils.d(TAG, "showConversation");
        atlasGameSDKApi.sqSDKPresentOnlineChatView((Activity) myCtx);
    }

    @Override
    public void getAnnouncementInfo() {
        UniSdkUtils.d(TAG, "getAnnouncementInfo");
        atlasGameSDKApi.sqSDKPresentNoticeView(myCtx, new NoticeCallback() {
            @Override
            public void onViewShow() {
                UniSdkUtils.i(TAG, "notice: onViewShow");
            }

            @Override
            public void onViewDismiss() {
                UniSdkUtils.i(TAG, "notice: onViewDismiss");
            }
        });
    }

    /**
     * params must be a JSON object whose "channel" field picks the target, matched
     * case-insensitively. Any other channel value sends nothing. Malformed JSON is caught and only
     * printed.
     */
    @Override
    protected void trackCustomEvent(String eventName, String params) {
        UniSdkUtils.d(TAG, "trackCustomEvent: eventName=" + eventName + ", json=" + params);

        try {
            JSONObject jsonObject = new JSONObject(params);
            String channel = jsonObject.optString("channel");
            String currency = jsonObject.optString("currency");
            if ("facebook".equalsIgnoreCase(channel)) {
                // optDouble yields NaN when "value" is missing, and that NaN is passed on as is.
                double value = jsonObject.optDouble("value");
                atlasGameSDKApi.sqSDKReportFacebookEvent(myCtx, eventName, value, currency);
            } else if ("google".equalsIgnoreCase(channel)) {
                double value = jsonObject.optDouble("value");//评估价值
                // Google receives the number as text. For example, value 2 becomes "2.0" and a
                // missing value becomes "NaN".
                atlasGameSDKApi.sqSDKReportGoogleEvent(myCtx, eventName, String.valueOf(value));
            } else if ("appsflyer".equalsIgnoreCase(channel)) {
                // For AppsFlyer, "value" must be a nested object whose entries are copied one by
                // one into the event map. A missing or non-object value sends an empty map.
                JSONObject valueJson = jsonObject.optJSONObject("value");
                Map<String, Object> eventValue = new HashMap<>();
                if (valueJson != null) {
                    Iterator<String> it = valueJson.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        eventValue.put(key, valueJson.opt(key));
                    }
                }

                AppsFlyerLib.getInstance().trackEvent(myCtx, eventName, eventValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void share(final ShareInfo shareInfo) {
        UniSdkUtils.d(TAG, "share: " + ShareInfo.obj2Json(shareInfo));

        // The role name defaults to "-" here, unlike the "" used in checkOrder and upLoadUserInfo.
        atlasGameSDKApi.sqSDKFacebookShare((Activity) myCtx,
              shareInfo.getText(),
              getPropStr("USERINFO_HOSTID", "0"),
              getPropStr("USERINFO_UID", "0"),
              getPropStr("USERINFO_NAME", "-"),
              shareInfo.getImage(),
              new ShareCallback() {
                  @Override
                  public void onResult(int stateCode, Map<String, String> map) {
                      UniSdkUtils.d(TAG, "onResult, statusCode=" + stateCode + ", params=" + map);
                      // Only Atlas state 1 counts as a successful share.
                      shareFinished(stateCode == 1);
                  }
              }
        );
    }

    @Override
    public void sdkOnStart() {
        UniSdkUtils.d(TAG, "sdkOnStart");
        // Lifecycle events arriving before init created the API are dropped rather than forwarded.
        if (null != atlasGameSDKApi) {
            atlasGameSDKApi.onStart((Activity) myCtx);
        }
    }

    @Override
    public void sdkOnRestart() {
        UniSdkUtils.d(TAG, "sdkOnRestart");
        if (null != atlasGameSDKApi) {
            atlasGameSDKApi.onRestart((Activity) myCtx);
        }
    }

    @Override
    public void sdkOnResume() {
        UniSdkUtils.d(TAG, "sdkOnResume");
        if (null != atlasGameSDKApi) {
            atlasGameSDKApi.onResume((Activity) myCtx);
        }
    }

    @Override
    public void sdkOnStop() {
        UniSdkUtils.d(TAG, "sdkOnStop");
        if (null != atlasGameSDKApi) {
            atlasGameSDKApi.onStop((Activity) myCtx);
        }
    }

    @Override
    public void sdkOnPause() {
        UniSdkUtils.d(TAG, "sdkOnPause");
        if (null != atlasGameSDKApi) {
            atlasGameSDKApi.onPause((Activity) myCtx);
        }
    }

    @Override
    public void sdkOnActivityResult(int requestCode, int responseCode, Intent data) {
        UniSdkUtils.d(TAG, "sdkOnActivityResult: " + requestCode + "/" + responseCode + "/" + data);
        if (null != atlasGameSDKApi) {
            atlasGameSDKApi.onActivityResult((Activity) myCtx, requestCode, responseCode, data);
        }
    }

    @Override
    public int getAuthType() {
        int authType = 0;
        // NORMAL maps to 1, ANYNOMOUS to 2, FACEBOOK to 4 and GOOGLE to 5. NULL_TYPE and any other
        // value keep 0.
        switch (userType) {
        case NORMAL_TYPE:
            authType = 1;
            break;
        case ANYNOMOUS_TYPE:
            authType = 2;
            break;
        case FACEBOOK_TYPE:
            authType = 4;
            break;
        case GOOGLE_TYPE:
            authType = 5;
            break;
        }
        return authType;
    }

    @Override
    public String getAuthTypeName() {
        // The name stays "unlogin" for NULL_TYPE and any type without a case below.
        String userTypeName = "unlogin";
        switch (userType) {
        case NORMAL_TYPE:
            userTypeName = "native";
            break;
        case ANYNOMOUS_TYPE:
            userTypeName = "guest";
            break;
        case FACEBOOK_TYPE:
            userTypeName = "facebook";
            break;
        case GOOGLE_TYPE:
            userTypeName = "google";
            break;
        }
        return userTypeName;
    }

    @Override
    public void exit() {
        UniSdkUtils.d(TAG, "exit");
        if (null != atlasGameSDKApi) {
            // Exceptions from onDestroy are caught and printed so that super.exit still runs.
            try {
                atlasGameSDKApi.onDestroy((Activity) myCtx);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.exit();
    }

    @Override
    public String getSDKVersion() {
        return VER;
    }

    @Override
    protected String getUniSDKVersion() {
        // Appends a fixed suffix to the SDK version, giving for example "4.1.1(3)".
        return getSDKVersion() + "(3)";
    }
}
