// Plain stand-in for the native side of the NeoX engine: there is no engine library here. Under
// Robolectric each `native static` method of PluginNeoXUniSDK calls the method of the same name
// below (robolectric.properties names this shadow), which records the call and its arguments as
// a log line under the tag "NeoXEngine"; objects are shown in the UniSDK JSON form.
package com.netease.engine;

import android.util.Log;

import com.netease.neox.PluginNeoXUniSDK;
import com.netease.ntunisdk.base.AccountInfo;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SkuDetailsInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PluginNeoXUniSDK.class)
public class ShadowPluginNeoXUniSDK {
    public static final String TAG = "NeoXEngine";

    public static void received(String call) {
        Log.i(TAG, call);
    }

    /** An object in its JSON form, an array element by element. */
    private static String show(Object obj) {
        if (obj instanceof Object[]) {
            StringBuilder elements = new StringBuilder("[");
            for (Object element : (Object[]) obj) {
                elements.append(elements.length() > 1 ? ", " : "").append(show(element));
            }
            return elements.append("]").toString();
        }
        String json = new PluginNeoXUniSDK().toJSONString(obj);
        return json != null ? json : String.valueOf(obj);
    }

    @Implementation
    protected static void NativeOnFinishInit(int statusCode) {
        received("NativeOnFinishInit(" + statusCode + ")");
    }

    @Implementation
    protected static void NativeOnLoginDone(int statusCode) {
        received("NativeOnLoginDone(" + statusCode + ")");
    }

    @Implementation
    protected static void NativeOnLogoutDone(int statusCode) {
        received("NativeOnLogoutDone(" + statusCode + ")");
    }

    @Implementation
    protected static void NativeOnContinueGame() {
        received("NativeOnContinueGame()");
    }

    @Implementation
    protected static void NativeOnExitApp() {
        received("NativeOnExitApp()");
    }

    @Implementation
    protected static void NativeOnOpenExitViewFailed() {
        received("NativeOnOpenExitViewFailed()");
    }

    @Implementation
    protected static void NativeOnWebViewNativeCall(String param, String action) {
        received("NativeOnWebViewNativeCall(" + param + ", " + action + ")");
    }

    @Implementation
    protected static void NativeOnCodeScannerFinish(int statusCode, String content) {
        received("NativeOnCodeScannerFinish(" + statusCode + ", " + content + ")");
    }

    @Implementation
    protected static void NativeOnOrderCheckDone(OrderInfo orderInfo) {
        received("NativeOnOrderCheckDone(" + show(orderInfo) + ")");
    }

    @Implementation
    protected static void NativeOnOrderConsumeDone(OrderInfo orderInfo) {
        received("NativeOnOrderConsumeDone(" + show(orderInfo) + ")");
    }

    @Implementation
    protected static void NativeOnApplyFriendFinished(boolean isSuccess) {
        received("NativeOnApplyFriendFinished(" + isSuccess + ")");
    }

    @Implementation
    protected static void NativeOnInviteFriendListFinished(String[] userId) {
        received("NativeOnInviteFriendListFinished(" + show(userId) + ")");
    }

    @Implementation
    protected static void NativeOnInviterListFinished(AccountInfo[] users) {
        received("NativeOnInviterListFinished(" + show(users) + ")");
    }

    @Implementation
    protected static void NativeOnIsDarenUpdated(boolean isSuccess) {
        received("NativeOnIsDarenUpdated(" + isSuccess + ")");
    }

    @Implementation
    protected static void NativeOnQueryAvailablesInviteesFinished(AccountInfo[] users) {
        received("NativeOnQueryAvailablesInviteesFinished(" + show(users) + ")");
    }

    @Implementation
    protected static void NativeOnQueryFriendListFinished(AccountInfo[] users) {
        received("NativeOnQueryFriendListFinished(" + show(users) + ")");
    }

    @Implementation
    protected static void NativeOnQueryFriendListInGameFinished(AccountInfo[] users) {
        received("NativeOnQueryFriendListInGameFinished(" + show(users) + ")");
    }

    @Implementation
    protected static void NativeOnQueryMyAccountFinished(AccountInfo user) {
        received("NativeOnQueryMyAccountFinished(" + show(user) + ")");
    }

    @Implementation
    protected static void NativeOnShareFinished(String platform, boolean isSuccess, String msg) {
        received("NativeOnShareFinished(" + platform + ", " + isSuccess + ", " + msg + ")");
    }

    @Implementation
    protected static void NativeOnQuerySkuDetailsFinished(SkuDetailsInfo[] skuDetails) {
        received("NativeOnQuerySkuDetailsFinished(" + show(skuDetails) + ")");
    }

    @Implementation
    protected static void NativeOnQueryRankFinished(AccountInfo[] user) {
        received("NativeOnQueryRankFinished(" + show(user) + ")");
    }

    @Implementation
    protected static void NativeOnUpdateAchievement(boolean isSuccess) {
        received("NativeOnUpdateAchievement(" + isSuccess + ")");
    }

    @Implementation
    protected static void NativeOnUpdateRankFinished(boolean isSuccess) {
        received("NativeOnUpdateRankFinished(" + isSuccess + ")");
    }

    @Implementation
    protected static void NativeOnFailure(int type, String value) {
        received("NativeOnFailure(" + type + ", " + value + ")");
    }

    @Implementation
    protected static void NativeOnSuccess(int caseId, String value) {
        received("NativeOnSuccess(" + caseId + ", " + value + ")");
    }

    @Implementation
    protected static void NativeOnCancelLocalPushFinished(boolean isSuccess) {
        received("NativeOnCancelLocalPushFinished(" + isSuccess + ")");
    }

    @Implementation
    protected static void NativeOnGetUserPushFinished(boolean isSuccess) {
        received("NativeOnGetUserPushFinished(" + isSuccess + ")");
    }

    @Implementation
    protected static void NativeOnSendLocalNotificationFinished(int id) {
        received("NativeOnSendLocalNotificationFinished(" + id + ")");
    }

    @Implementation
    protected static void NativeOnSendPushNotificationFinished(boolean isSuccess) {
        received("NativeOnSendPushNotificationFinished(" + isSuccess + ")");
    }

    @Implementation
    protected static void NativeOnSetUserPushFinished(boolean isSuccess) {
        received("NativeOnSetUserPushFinished(" + isSuccess + ")");
    }

    @Implementation
    protected static void NativeOnExtendFuncCall(String message) {
        received("NativeOnExtendFuncCall(" + message + ")");
    }

    @Implementation
    protected static void NativeOnProtocolFinish(int type) {
        received("NativeOnProtocolFinish(" + type + ")");
    }
}
