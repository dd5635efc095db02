// Stand-in for the UniSDK base's SdkBase: the props, features, login state and listeners that a
// channel shares, and the nt* calls routed to the channel's hooks. Calls that the 37wan channel
// does not offer are logged and return the empty value of their type.
package com.netease.ntunisdk.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkBase {
    private static final String TAG = "UniSDK Base";
    protected Context myCtx;
    private final Map<String, String> props = new HashMap<>();
    private final Map<String, Boolean> features = new HashMap<>();
    private int loginStat = 0;
    private JSONObject sauth = new JSONObject();
    private final List<OrderInfo> checkedOrders = new ArrayList<>();
    private OnLoginDoneListener loginListener;
    private OnLogoutDoneListener logoutListener;
    private OnOrderCheckListener orderListener;
    private OnContinueListener continueListener;
    private OnExitListener exitListener;
    private OnWebViewListener webViewListener;
    private OnCodeScannerListener codeScannerListener;
    private OnShareListener shareListener;
    private QueryFriendListener queryFriendListener;
    private OnQuerySkuDetailsListener querySkuDetailsListener;
    private QueryRankListener queryRankListener;
    private OnPushListener pushListener;
    private OnVerifyListener verifyListener;
    private OnExtendFuncListener extendFuncListener;
    private OnProtocolFinishListener protocolFinishListener;

    public SdkBase(Context context) {
        myCtx = context;
    }

    // The channel's hooks.
    public abstract void init(OnFinishInitListener listener);

    public abstract void login();

    public abstract void logout();

    public abstract void checkOrder(OrderInfo order);

    public abstract void share(ShareInfo shareInfo);

    public abstract void openManager();

    public abstract void guestBind();

    public abstract void upLoadUserInfo();

    public abstract void showFAQs();

    public abstract void showConversation();

    public abstract void getAnnouncementInfo();

    protected abstract void trackCustomEvent(String eventName, String params);

    public abstract void sdkOnStart();

    public abstract void sdkOnRestart();

    public abstract void sdkOnResume();

    public abstract void sdkOnStop();

    public abstract void sdkOnPause();

    public abstract void sdkOnActivityResult(int requestCode, int responseCode, Intent data);

    public abstract String getChannel();

    public abstract String getSDKVersion();

    protected abstract String getUniSDKVersion();

    public abstract int getAuthType();

    public abstract String getAuthTypeName();

    public abstract String getLoginSession();

    public abstract String getLoginUid();

    /** The channel releases its own SDK first; the base holds nothing to release. */
    public void exit() {
    }

    // Props, user info and features.
    public void setPropStr(String key, String value) {
        props.put(key, value);
    }

    public String getPropStr(String key) {
        return props.get(key);
    }

    public String getPropStr(String key, String def) {
        String value = props.get(key);
        return value == null ? def : value;
    }

    public void setPropInt(String key, int value) {
        props.put(key, String.valueOf(value));
    }

    public int getPropInt(String key, int def) {
        try {
            return Integer.parseInt(props.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void setUserInfo(String key, String value) {
        setPropStr(key, value);
    }

    public String getUserInfo(String key) {
        return getPropStr(key);
    }

    public void setFeature(String name, boolean value) {
        features.put(name, value);
    }

    public boolean hasFeature(String name) {
        return Boolean.TRUE.equals(features.get(name));
    }

    // Login state.
    public void setLoginStat(int stat) {
        loginStat = stat;
    }

    public boolean hasLogin() {
        return loginStat != 0;
    }

    /** Keeps key=value in the login's sauth data, read back as prop SAUTH_JSON. */
    public void setJFSauth(String key, String value, boolean flag) {
        try {
            sauth.put(key, value);
            setPropStr("SAUTH_JSON", sauth.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Forgets the login: its state and the session props that a login sets. */
    public void resetCommonProp() {
        loginStat = 0;
        sauth = new JSONObject();
        for (String key : new String[]{"UIN", "SESSION", "app_data", "SAUTH_JSON"}) {
            props.remove(key);
        }
    }

    // Answers to the listeners.
    public void loginDone(int code) {
        if (loginListener != null) {
            loginListener.loginDone(code);
        }
    }

    public void checkOrderDone(OrderInfo order) {
        checkedOrders.add(order);
        if (orderListener != null) {
            orderListener.orderCheckDone(order);
        }
    }

    public void shareFinished(boolean success) {
        if (shareListener != null) {
            shareListener.onShareFinished(success);
        }
    }

    public List<OrderInfo> ntGetCheckedOrders() {
        return new ArrayList<>(checkedOrders);
    }

    public void ntRemoveCheckedOrders(String orderId) {
        checkedOrders.removeIf(order -> order.getOrderId().equals(orderId));
    }

    // Listeners: one of each kind, the priority plays no part with one channel.
    public void setLoginListener(OnLoginDoneListener listener, int priority) {
        loginListener = listener;
    }

    public void setLogoutListener(OnLogoutDoneListener listener, int priority) {
        logoutListener = listener;
    }

    public void setOrderListener(OnOrderCheckListener listener, int priority) {
        orderListener = listener;
    }

    public void setContinueListener(OnContinueListener listener, int priority) {
        continueListener = listener;
    }

    public void setExitListener(OnExitListener listener, int priority) {
        exitListener = listener;
    }

    public void setWebViewListener(OnWebViewListener listener, int priority) {
        webViewListener = listener;
    }

    public void setCodeScannerListener(OnCodeScannerListener listener, int priority) {
        codeScannerListener = listener;
    }

    public void setShareListener(OnShareListener listener, int priority) {
        shareListener = listener;
    }

    public void setQueryFriendListener(QueryFriendListener listener, int priority) {
        queryFriendListener = listener;
    }

    public void setQuerySkuDetailsListener(OnQuerySkuDetailsListener listener, int priority) {
        querySkuDetailsListener = listener;
    }

    public void setQueryRankListener(QueryRankListener listener, int priority) {
        queryRankListener = listener;
    }

    public void setPushListener(OnPushListener listener, int priority) {
        pushListener = listener;
    }

    public void setVerifyListener(OnVerifyListener listener, int priority) {
        verifyListener = listener;
    }

    public void setExtendFuncListener(OnExtendFuncListener listener, int priority) {
        extendFuncListener = listener;
    }

    public void setOnProtocolFinishListener(OnProtocolFinishListener listener, int priority) {
        protocolFinishListener = listener;
    }

    // Calls routed to the channel's hooks.
    public void ntInit(OnFinishInitListener listener) {
        init(listener);
    }

    public void ntLogin() {
        login();
    }

    public void ntLogout() {
        logout();
    }

    public void ntCheckOrder(OrderInfo order) {
        checkOrder(order);
    }

    public void ntShare(ShareInfo info) {
        share(info);
    }

    public void ntOpenManager() {
        openManager();
    }

    public void ntGuestBind() {
        guestBind();
    }

    public void ntUpLoadUserInfo() {
        upLoadUserInfo();
    }

    public void ntShowFAQs() {
        showFAQs();
    }

    public void ntShowConversation() {
        showConversation();
    }

    public void ntGetAnnouncementInfo() {
        getAnnouncementInfo();
    }

    public void ntTrackCustomEvent(String eventName, String jsonStr) {
        trackCustomEvent(eventName, jsonStr);
    }

    public String getSDKVersion(String extraInfo) {
        return getSDKVersion();
    }

    /** The 37wan channel has no exit view of its own, so the exit listener shows its fallback. */
    public void ntOpenExitView() {
        if (exitListener != null) {
            exitListener.onOpenExitViewFailed();
        }
    }

    public void handleOnPause() {
        sdkOnPause();
    }

    public void handleOnStop() {
        sdkOnStop();
    }

    public void handleOnResume() {
        sdkOnResume();
    }

    public void handleOnRestart() {
        sdkOnRestart();
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        sdkOnActivityResult(requestCode, resultCode, data);
    }

    // Calls the 37wan channel does not offer.
    private <T> T notOffered(String call, T empty) {
        UniSdkUtils.i(TAG, "channel " + getChannel() + " does not offer " + call);
        return empty;
    }

    public void handleOnWindowFocusChanged(boolean hasFocus) { notOffered("handleOnWindowFocusChanged", null); }
    public void handleOnConfigurationChanged(Configuration config) { notOffered("handleOnConfigurationChanged", null); }
    public void handleOnNewIntent(Intent intent) { notOffered("handleOnNewIntent", null); }
    public void handleOnSaveInstanceState(Bundle state) { notOffered("handleOnSaveInstanceState", null); }
    public void handleOnBackPressed() { notOffered("handleOnBackPressed", null); }
    public void ntQuerySkuDetails(String inAppType, List<String> skuIds) { notOffered("ntQuerySkuDetails", null); }
    public void ntVerifyOrder() { notOffered("ntVerifyOrder", null); }
    public void ntSwitchAccount() { notOffered("ntSwitchAccount", null); }
    public void ntOpenNearby() { notOffered("ntOpenNearby", null); }
    public void ntSetFloatBtnVisible(boolean isShow) { notOffered("ntSetFloatBtnVisible", null); }
    public void ntOpenPauseView() { notOffered("ntOpenPauseView", null); }
    public String getAppChannel() { return notOffered("getAppChannel", ""); }
    public String getPlatform() { return notOffered("getPlatform", ""); }
    public void ntAntiAddiction(String userId) { notOffered("ntAntiAddiction", null); }
    public void ntDoSdkRealNameRegister() { notOffered("ntDoSdkRealNameRegister", null); }
    public boolean isBinded(String extraInfo) { return notOffered("isBinded", false); }
    public void ntApplyFriend(String userId) { notOffered("ntApplyFriend", null); }
    public void ntQueryFriendList() { notOffered("ntQueryFriendList", null); }
    public void ntQueryAvailablesInvitees() { notOffered("ntQueryAvailablesInvitees", null); }
    public void ntQueryMyAccount() { notOffered("ntQueryMyAccount", null); }
    public void ntQueryRank(QueryRankInfo info) { notOffered("ntQueryRank", null); }
    public void ntUpdateRank(String val, double weight) { notOffered("ntUpdateRank", null); }
    public void ntGameLoginSuccess() { notOffered("ntGameLoginSuccess", null); }
    public void ntConsume(OrderInfo orderInfo) { notOffered("ntConsume", null); }
    public String getPayChannelByPid(String pid) { return notOffered("getPayChannelByPid", ""); }
    public void ntIsDarenUpdated() { notOffered("ntIsDarenUpdated", null); }
    public String getChannelByImsi() { return notOffered("getChannelByImsi", ""); }
    public String getChannelByImsiEx() { return notOffered("getChannelByImsiEx", ""); }
    public String getCCTypeByImsi() { return notOffered("getCCTypeByImsi", ""); }
    public void ntMoreGame() { notOffered("ntMoreGame", null); }
    public void ntQueryFriendListInGame() { notOffered("ntQueryFriendListInGame", null); }
    public void ntPrePay() { notOffered("ntPrePay", null); }
    public String getUdid() { return notOffered("getUdid", ""); }
    public void ntCCStartService() { notOffered("ntCCStartService", null); }
    public void ntCCStopService() { notOffered("ntCCStopService", null); }
    public int getCCPerformance() { return notOffered("getCCPerformance", 0); }
    public int getCCWindowState() { return notOffered("getCCWindowState", 0); }
    public void ntShowWeb(String cmd) { notOffered("ntShowWeb", null); }
    public void ntCollectEvent(String eventId) { notOffered("ntCollectEvent", null); }
    public void ntShowBoard(String param1, String param2, String param3) { notOffered("ntShowBoard", null); }
    public int DRPF(String cmd) { return notOffered("DRPF", 0); }
    public void ntShowRewardView(List<String> userIds) { notOffered("ntShowRewardView", null); }
    public void ntInviteFriendList(String userId, String message) { notOffered("ntInviteFriendList", null); }
    public void ntQueryInviterList() { notOffered("ntQueryInviterList", null); }
    public void ntDeleteInviters(List<String> users) { notOffered("ntDeleteInviters", null); }
    public void ntSendPushNotification(String userId, List<String> devices) { notOffered("ntSendPushNotification", null); }
    public void ntSendLocalNotification(String msg) { notOffered("ntSendLocalNotification", null); }
    public void ntCancelLocalNotification(int id) { notOffered("ntCancelLocalNotification", null); }
    public void ntGetUsePushNotification() { notOffered("ntGetUsePushNotification", null); }
    public void ntSetUsePushNotification(boolean isFlag) { notOffered("ntSetUsePushNotification", null); }
    public void ntConnectToChannel() { notOffered("ntConnectToChannel", null); }
    public void ntDisConnectFromChannel() { notOffered("ntDisConnectFromChannel", null); }
    public boolean ntHasChannelConnected() { return notOffered("ntHasChannelConnected", false); }
    public String ntGetChannelID() { return notOffered("ntGetChannelID", ""); }
    public void ntSelectChannelOption(int option) { notOffered("ntSelectChannelOption", null); }
    public void ntSetZone(String zone) { notOffered("ntSetZone", null); }
    public void ntSetUserIdentifier(String userId) { notOffered("ntSetUserIdentifier", null); }
    public void ntDisplayLeaderboard(String type) { notOffered("ntDisplayLeaderboard", null); }
    public void ntDisplayAchievement() { notOffered("ntDisplayAchievement", null); }
    public void ntUpdateAchievement(String achievementId, int percent) { notOffered("ntUpdateAchievement", null); }
    public void ntUpdateEvent(String eventId, int num) { notOffered("ntUpdateEvent", null); }
    public void ntDisplayQuests(int[] poolIds) { notOffered("ntDisplayQuests", null); }
    public void ntvGenericFunctionCall(String message) { notOffered("ntvGenericFunctionCall", null); }
    public void ntPresentQRCodeScanner(String message, int callbackId) { notOffered("ntPresentQRCodeScanner", null); }
    public boolean isCCRecording() { return notOffered("isCCRecording", false); }
    public boolean isCCRecordMic() { return notOffered("isCCRecordMic", false); }
    public void ntGetNotice(boolean isFlag) { notOffered("ntGetNotice", null); }
    public void ntFlushCustomEvents() { notOffered("ntFlushCustomEvents", null); }
    public void ntSendProfile(String areaId, boolean character) { notOffered("ntSendProfile", null); }
    public void ntUpdateApi(String api, String connector) { notOffered("ntUpdateApi", null); }
    public boolean ntHasPlatform(String platform) { return notOffered("ntHasPlatform", false); }
    public void ntCallbackSuccess(String message) { notOffered("ntCallbackSuccess", null); }
    public void ntCallbackFail(String message) { notOffered("ntCallbackFail", null); }
    public void ntShowCompactView(boolean isShow) { notOffered("ntShowCompactView", null); }
    public void ntOpenWebView(String url) { notOffered("ntOpenWebView", null); }
    public void ntVerifyMobile(int magic) { notOffered("ntVerifyMobile", null); }
    public void ntCloseFlash() { notOffered("ntCloseFlash", null); }
    public void ntExtendFunc(String param) { notOffered("ntExtendFunc", null); }
    public void ntOpenEchoes() { notOffered("ntOpenEchoes", null); }
    public void ntCreateQRCode(String content, int width, int height, String logoPath) { notOffered("ntCreateQRCode", null); }
    public void ntCreateQRCode(String content, int width, int height, String filePath, String logoPath) { notOffered("ntCreateQRCode", null); }
    public void ntScannerQRCode(String qrCodePath) { notOffered("ntScannerQRCode", null); }
    public String getPayChannel() { return notOffered("getPayChannel", ""); }
    public void ntShowDaren() { notOffered("ntShowDaren", null); }
}
