/*
 * Connects native game code to a mobile SDK on Android. The host passes Activity lifecycle events
 * in through the IPlugin methods, and each is relayed to the SdkMgr singleton. Calls from native
 * code are thin wrappers over SdkMgr or over OrderInfo static methods. SDK results come back
 * through the listener interfaces that this same object implements, and each is pushed into native
 * code through a static native method, with lists turned into arrays first. onCreate must run
 * first, because it initializes SdkMgr and starts init; the listeners are registered only inside
 * finishInit, and only after a zero status. Helper methods split the maps and lists held by SDK
 * data objects into parallel key and value arrays for callers that work with arrays.
 */
package com.netease.neox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.netease.ntunisdk.base.AccountInfo;
import com.netease.ntunisdk.base.OnCodeScannerListener;
import com.netease.ntunisdk.base.OnContinueListener;
import com.netease.ntunisdk.base.OnExitListener;
import com.netease.ntunisdk.base.OnExtendFuncListener;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OnLoginDoneListener;
import com.netease.ntunisdk.base.OnLogoutDoneListener;
import com.netease.ntunisdk.base.OnOrderCheckListener;
import com.netease.ntunisdk.base.OnProtocolFinishListener;
import com.netease.ntunisdk.base.OnPushListener;
import com.netease.ntunisdk.base.OnQuerySkuDetailsListener;
import com.netease.ntunisdk.base.OnShareListener;
import com.netease.ntunisdk.base.OnVerifyListener;
import com.netease.ntunisdk.base.OnWebViewListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.QueryFriendListener;
import com.netease.ntunisdk.base.QueryRankInfo;
import com.netease.ntunisdk.base.QueryRankListener;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.ShareInfo;
import com.netease.ntunisdk.base.SkuDetailsInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * One instance is both the lifecycle receiver and every SDK listener: finishInit passes this to
 * each setXxxListener call, so all callbacks land in the methods below.
 */
public class PluginNeoXUniSDK implements IPlugin,
		OnFinishInitListener,
		OnLoginDoneListener,
		OnOrderCheckListener,
		OnLogoutDoneListener,
        OnContinueListener,
        OnWebViewListener,
        OnCodeScannerListener,
        OnExitListener,
        QueryFriendListener,
        OnShareListener,
        OnQuerySkuDetailsListener,
        QueryRankListener,
        OnPushListener,
        OnVerifyListener,
        OnExtendFuncListener,
        OnProtocolFinishListener
{
	/**
	 * Becomes true only when finishInit sees status 0. isInit returns it, and ntInit checks it
	 * together with m_is_initing so that a second initialization is not started.
	 */
	private boolean m_is_init = false;
	/**
	 * Set whenever an init request is issued and cleared in finishInit on both success and
	 * failure, so after a failed init ntInit is able to try again.
	 */
	private boolean m_is_initing = false;
	/**
	 * The Activity captured in onCreate. exitApp finishes it and the fallback exit dialog is built
	 * on it, so both paths depend on onCreate having run first.
	 */
	private Activity m_context = null;

	@Override
	public String getName(){
		// Constant name the plugin reports for itself through IPlugin.
		return "unisdk";
	}

	@Override
	public void onCreate(Activity context, Bundle savedInstanceState) {
		// SdkMgr.init must come before any getInst() call, since every other method in this class
		// reaches the SDK through that singleton.
		SdkMgr.init(context);
		// Engine and logging properties are written before ntInit so they are already in place
		// when initialization begins.
		SdkMgr.getInst().setPropInt("GAME_ENGINE", 2);

		SdkMgr.getInst().setPropStr("JF_GAMEID", "Please Contact JF");
		SdkMgr.getInst().setPropStr("JF_OPEN_LOG_URL", "Please Contact JF");
		SdkMgr.getInst().setPropStr("JF_PAY_LOG_URL", "Please Contact JF");
		SdkMgr.getInst().setPropStr("JF_LOG_KEY", "Please Contact JF");

		m_context = context;
		// Passes this object as the init listener; the outcome is reported through finishInit.
		SdkMgr.getInst().ntInit(this);
		// Marks init as pending, so an ntInit call from native code before finishInit arrives does
		// not send a second request.
		m_is_initing = true;
		return;
	}

	@Override
	public void onPause(Activity context) {
		// The SDK handles the pause first. After that, every pause also asks the SDK to open its
		// pause view through ntOpenPauseView.
		SdkMgr.getInst().handleOnPause();
		ntOpenPauseView();
		return;
	}

	@Override
	public void onStop(Activity context) {
		// This lifecycle hook and the ones below forward the event unchanged to the matching
		// SdkMgr handler. The Activity argument is not used by any of them.
		SdkMgr.getInst().handleOnStop();
		return;
	}

	@Override
	public void onResume(Activity context) {
		SdkMgr.getInst().handleOnResume();
		return;
	}

	@Override
	public void onRestart(Activity context) {
		SdkMgr.getInst().handleOnRestart();
		return;
	}

	@Override
	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		SdkMgr.getInst().handleOnActivityResult(requestCode, resultCode, data);
		return;
	}

	@Override
	public void onWindowFocusChanged(Activity context, boolean hasFocus) {
		SdkMgr.getInst().handleOnWindowFocusChanged(hasFocus);
		return;
	}

	@Override
	public void onConfigurationChanged(Activity context, Configuration config) {
		SdkMgr.getInst().handleOnConfigurationChanged(config);
		return;
	}

	@Override
	public void onNewIntent(Activity context, Intent intent) {
		SdkMgr.getInst().handleOnNewIntent(intent);
		return;
	}

	@Override
	public void onSaveInstanceState(Activity context, Bundle savedInstanceState) {
		SdkMgr.getInst().handleOnSaveInstanceState(savedInstanceState);
		return;
	}

	@Override
	public void onBackPressed(Activity context) {
		SdkMgr.getInst().handleOnBackPressed();
		return;
	}

	//OnFinishInitListener
	@Override
	public void finishInit(int statusCode) {
		// Native code is told before m_is_init changes, so an isInit() call made from inside that
		// native callback still returns the previous value.
		NativeOnFinishInit(statusCode);
		// Only status 0 counts as success. Any other code leaves the plugin uninitialized with no
		// listeners registered.
		m_is_init = (statusCode == 0);
		if (m_is_init) {
			//在finishInit后设置各种listener
			int priority = 1;
			SdkMgr.getInst().setLoginListener(this, priority);
			SdkMgr.getInst().setLogoutListener(this, priority);
			SdkMgr.getInst().setOrderListener(this, priority);
			SdkMgr.getInst().setContinueListener(this, priority);
			SdkMgr.getInst().setExitListener(this, priority);
			SdkMgr.getInst().setWebViewListener(this, priority);
			SdkMgr.getInst().setCodeScannerListener(this, priority);
			SdkMgr.getInst().setShareListener(this, priority);
			SdkMgr.getInst().setQueryFriendListener(this, priority);
			SdkMgr.getInst().setQuerySkuDetailsListener(this, priority);
			SdkMgr.getInst().setQueryRankListener(this, priority);
			SdkMgr.getInst().setPushListener(this, priority);
			SdkMgr.getInst().setVerifyListener(this, priority);
			SdkMgr.getInst().setExtendFuncListener(this, priority);
			SdkMgr.getInst().setOnProtocolFinishListener(this, priority);
		}
		// Cleared whatever the outcome, so ntInit can issue a fresh request after a nonzero
		// status.
		m_is_initing = false;
		return;
	}

	//OnLoginDoneListener
	@Override
	public void loginDone(int statusCode) {
		// The status code goes to native code unchanged. This class keeps no login state of its
		// own; hasLogin asks the SDK directly.
		NativeOnLoginDone(statusCode);
		return;
	}

	//OnLogoutDoneListener
	@Override
	public void logoutDone(int statusCode) {
		NativeOnLogoutDone(statusCode);
		return;
	}

	//OnOrderCheckListener
	@Override
	public void orderCheckDone(OrderInfo orderInfo) {
		// The same OrderInfo instance received from the SDK is handed to native code; nothing is
		// copied here.
		NativeOnOrderCheckDone(orderInfo);
		return;
	}

	@Override
	public void orderConsumeDone(OrderInfo orderInfo) {
		NativeOnOrderConsumeDone(orderInfo);
		return;
	}

	//OnContinueListener
	@Override
	public void continueGame() {
        NativeOnContinueGame();
		return;
	}

	//ExitListener
	@Override
	public void exitApp() {
		// Native code is notified before the Activity is finished, while m_context is still a live
		// Activity.
		NativeOnExitApp();
		// Only when the SDK reports the channel named here is the SDK's own exit also called,
		// before the Activity is finished.
		if (getChannel().equals("quicksdk")){
			SdkMgr.getInst().exit();
		}
		// m_context stays null if onCreate never ran. In that case only the native notification
		// and the channel-specific SDK exit take place.
		if (m_context != null) {
			m_context.finish();
		}
        return;
	}

    //ExitListener
    @Override
    public void onOpenExitViewFailed() {
        // This is the fallback when the SDK cannot show its own exit view. Native code is notified
        // first, and then a non-cancelable dialog asks the user to confirm.
        NativeOnOpenExitViewFailed();
		// The title, message, buttons and icon are looked up by resource name at runtime through
		// getIdentifier. The host app must therefore ship the strings neox_title_exit_game,
		// neox_message_exit_game, neox_confirm and neox_cancel and the drawable ic_launcher;
		// getIdentifier returns 0 for a name it cannot find.
		new AlertDialog.Builder(m_context)
				.setTitle(m_context.getResources().getIdentifier("neox_title_exit_game", "string", m_context.getPackageName()))
				.setMessage(m_context.getResources().getIdentifier("neox_message_exit_game", "string", m_context.getPackageName()))
				.setIcon(m_context.getResources().getIdentifier("ic_launcher", "drawable", m_context.getPackageName()))
				.setCancelable(false)
				.setPositiveButton(
						m_context.getResources().getIdentifier("neox_confirm", "string", m_context.getPackageName()),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Confirming runs through exitApp, the same path an SDK-reported
								// exit takes: native notification, channel-specific SDK exit, then
								// finishing the Activity.
								exitApp();
							}
						})
				.setNegativeButton(
						m_context.getResources().getIdentifier("neox_cancel", "string", m_context.getPackageName()),
						null)
				.create().show();
    }

    //OnWebViewListener
    @Override
    public void OnWebViewNativeCall(String msg, String action) {
		NativeOnWebViewNativeCall(msg, action);
    }

    //OnCodeScannerListener
    @Override
    public void codeScannerFinish(int statusCode, String content) {
        NativeOnCodeScannerFinish(statusCode, content);
        return;
    }

    @Override
    public void onApplyFriendFinished(boolean isSuccess) {
        NativeOnApplyFriendFinished(isSuccess);
        return;
    }

    @Override
    public void onInviteFriendListFinished(List<String> userList) {
        // The array is sized to the list, so toArray fills that array and returns it without
        // allocating another. For example, a three-name list becomes a String[3] passed to native
        // code.
        String[] userArr = new String[userList.size()];
        NativeOnInviteFriendListFinished(userList.toArray(userArr));
    }

    @Override
    public void onInviterListFinished(List<AccountInfo> accountList) {
        // The same list-to-array conversion as above, applied to AccountInfo lists. The friend,
        // rank and SKU callbacks below repeat it.
        AccountInfo[] userList = new AccountInfo[accountList.size()];
        NativeOnInviterListFinished(accountList.toArray(userList));
    }

    @Override
    public void onIsDarenUpdated(boolean isDaren) {
        NativeOnIsDarenUpdated(isDaren);
    }

    @Override
    public void onQueryAvailablesInviteesFinished(List<AccountInfo> accountList) {
        AccountInfo[] userList = new AccountInfo[accountList.size()];
        NativeOnQueryAvailablesInviteesFinished(accountList.toArray(userList));
    }

    @Override
    public void onQueryFriendListFinished(List<AccountInfo> accountList) {
        AccountInfo[] users = new AccountInfo[accountList.size()];
        NativeOnQueryFriendListFinished(accountList.toArray(users));
    }

    @Override
    public void onQueryFriendListInGameFinished(List<AccountInfo> accountList) {
        AccountInfo[] users = new AccountInfo[accountList.size()];
        NativeOnQueryFriendListInGameFinished(accountList.toArray(users));
    }

    @Override
    public void onQueryMyAccountFinished(AccountInfo accountInfo) {
        NativeOnQueryMyAccountFinished(accountInfo);
    }

    @Override
    public void onShareFinished(boolean isSuccess) {
        String platform = SdkMgr.getInst().getPropStr("CHANNEL_ID");
        // The failure message is not passed in by the callback. It is read from the SDK's
        // NT_CALLBACK_MESSAGE property at callback time, and only when isSuccess is false.
        String msg = isSuccess ? null : SdkMgr.getInst().getPropStr("NT_CALLBACK_MESSAGE");
        NativeOnShareFinished(platform, isSuccess, msg);
    }

    @Override
    public void querySkuDetailsFinished(List<SkuDetailsInfo> skus) {
        SkuDetailsInfo[] skuList = new SkuDetailsInfo[skus.size()];
        NativeOnQuerySkuDetailsFinished(skus.toArray(skuList));
    }

    @Override
    public void onQueryRankFinished(List<AccountInfo> accountList) {
        AccountInfo[] accounts = new AccountInfo[accountList.size()];
        NativeOnQueryRankFinished(accountList.toArray(accounts));
    }

    @Override
    public void onUpdateAchievement(boolean isSuc) {
        NativeOnUpdateAchievement(isSuc);
    }

    @Override
    public void onUpdateRankFinished(boolean isSuc) {
        NativeOnUpdateRankFinished(isSuc);
    }

    @Override
    public void onFailure(int code, String msg) {
        // onFailure and onSuccess pass their code and message through untouched; the meaning of
        // each code is left to native code.
        NativeOnFailure(code, msg);
    }

    @Override
    public void onSuccess(int code, String msg) {
        NativeOnSuccess(code, msg);
    }

    @Override
    public void onCancelLocalPushFinished(boolean isSuc) {
        NativeOnCancelLocalPushFinished(isSuc);
    }

    @Override
    public void onGetUserPushFinished(boolean isSuc) {
        NativeOnGetUserPushFinished(isSuc);
    }

    @Override
    public void onSendLocalNotificationFinished(int id) {
        NativeOnSendLocalNotificationFinished(id);
    }

    @Override
    public void onSendPushNotificationFinished(boolean isSuc) {
        NativeOnSendPushNotificationFinished(isSuc);
    }

    @Override
    public void onSetUserPushFinished(boolean isSuc) {
        NativeOnSetUserPushFinished(isSuc);
    }

    @Override
    public void onExtendFuncCall(String content) {
        NativeOnExtendFuncCall(content);
    }

    @Override
    public void onProtocolFinish(int code) {
        NativeOnProtocolFinish(code);
    }

    public boolean isInit() {
		// Reflects only the last finishInit result, not a request that is still pending; it stays
		// false while m_is_initing is true.
		return m_is_init;
	}

	public void ntInit() {
		// Does nothing if init already succeeded or a request is pending. For example, a call
		// while onCreate's request is outstanding is ignored, while a call after finishInit
		// received a nonzero status sends a new request.
		if (!m_is_init && !m_is_initing) {
			SdkMgr.getInst().ntInit(this);
			m_is_initing = true;
		}
		return;
	}

	public void ntLogin() {
		// Nothing is returned here. This class receives login status only through loginDone, and
		// that listener is registered only after a successful finishInit.
		SdkMgr.getInst().ntLogin();
		return;
	}

	public void ntQuerySkuDetails(String inAppType, String[] skuIds) {
		// Arrays.asList wraps skuIds as a fixed-size list without copying, so skuIds must not be
		// null.
		SdkMgr.getInst().ntQuerySkuDetails(inAppType, Arrays.asList(skuIds));
	}

	public void ntCheckOrder(OrderInfo orderInfo) {
		// Any check result reaches this class through orderCheckDone, which forwards the OrderInfo
		// to native code.
		SdkMgr.getInst().ntCheckOrder(orderInfo);
		return;
	}

    public void ntVerifyOrder() {
        SdkMgr.getInst().ntVerifyOrder();
    }

	public void ntLogout() {
		SdkMgr.getInst().ntLogout();
		return;
	}

    public void ntOpenManager() {
        SdkMgr.getInst().ntOpenManager();
    }

    public void ntSwitchAccount(){
        SdkMgr.getInst().ntSwitchAccount();
    }

	public void ntOpenNearby(){
        SdkMgr.getInst().ntOpenNearby();
	}

	public void ntSetFloatBtnVisible(boolean isShow) {
		SdkMgr.getInst().ntSetFloatBtnVisible(isShow);
		return;
	}

	public void ntOpenPauseView() {
		// This is also triggered by every onPause, not only when native code calls it.
		SdkMgr.getInst().ntOpenPauseView();
		return;
	}

	public void ntOpenExitView() {
		SdkMgr.getInst().ntOpenExitView();
		return;
	}

	public String getPropStr(String key){
		// The property accessors read and write the same SDK property store that onCreate fills
		// and onShareFinished reads.
		return SdkMgr.getInst().getPropStr(key);
	}

	public void setPropStr(String key,String value){
		SdkMgr.getInst().setPropStr(key,value);
	}

	public int getPropInt(String key, int defVal){
		return SdkMgr.getInst().getPropInt(key, defVal);
	}

	public void setPropInt(String key, int value){
		SdkMgr.getInst().setPropInt(key, value);
	}

	public boolean hasFeature(String feature){
		return SdkMgr.getInst().hasFeature(feature);
	}

	public boolean hasLogin(){
		return SdkMgr.getInst().hasLogin();
	}

	public String getChannel(){
		return SdkMgr.getInst().getChannel();
	}

	public String getAppChannel(){
		return SdkMgr.getInst().getAppChannel();
	}

	public String getPlatform(){
		return SdkMgr.getInst().getPlatform();
	}

	public void exit(){
		// Calls the SDK exit only. Unlike exitApp, it neither notifies native code nor finishes
		// the Activity.
		SdkMgr.getInst().exit();
	}

	public void setUserInfo(String key, String value){
		SdkMgr.getInst().setUserInfo(key, value);
	}

	public String getUserInfo(String key){
		return SdkMgr.getInst().getUserInfo(key);
	}

    public void ntUpLoadUserInfo(){
        SdkMgr.getInst().ntUpLoadUserInfo();
    }



    //防沉迷接口
	public void ntAntiAddiction(String userId) {
		SdkMgr.getInst().ntAntiAddiction(userId);
	}

	public void ntDoSdkRealNameRegister(){
		SdkMgr.getInst().ntDoSdkRealNameRegister();
	}

    public void ntGuestBind() {
        SdkMgr.getInst().ntGuestBind();
    }

    public boolean isBinded(String extraInfo) {
        return SdkMgr.getInst().isBinded(extraInfo);
    }

    public void ntApplyFriend(String userId) {
        SdkMgr.getInst().ntApplyFriend(userId);
    }

    public void ntQueryFriendList() {
        SdkMgr.getInst().ntQueryFriendList();
    }

    public void ntQueryAvailablesInvitees() {
        SdkMgr.getInst().ntQueryAvailablesInvitees();
    }

    public void ntQueryMyAccount() {
        SdkMgr.getInst().ntQueryMyAccount();
    }

    public void ntQueryRank(QueryRankInfo info) {
        SdkMgr.getInst().ntQueryRank(info);
    }

    public void ntUpdateRank(String val, double weight) {
        SdkMgr.getInst().ntUpdateRank(val, weight);
    }

    public void ntShare(ShareInfo info) {
        SdkMgr.getInst().ntShare(info);
    }

    public void ntGameLoginSuccess() {
        SdkMgr.getInst().ntGameLoginSuccess();
    }

    public void ntConsume(OrderInfo orderInfo){
		SdkMgr.getInst().ntConsume(orderInfo);
	}

    public String getPayChannelByPid(String pid) {
        return SdkMgr.getInst().getPayChannelByPid(pid);
    }

    public void ntIsDarenUpdated (){
        SdkMgr.getInst().ntIsDarenUpdated();
    }

    public String getAuthTypeName() {
        return SdkMgr.getInst().getAuthTypeName();
    }

    public String getChannelByImsi() {
        return SdkMgr.getInst().getChannelByImsi();
    }

    public String getChannelByImsiEx() {
        return SdkMgr.getInst().getChannelByImsiEx();
    }

    public String getCCTypeByImsi() {
        return SdkMgr.getInst().getCCTypeByImsi();
    }

	public void ntMoreGame() {
		SdkMgr.getInst().ntMoreGame();
	}

    public void ntQueryFriendListInGame() {
        SdkMgr.getInst().ntQueryFriendListInGame();
    }

    public String getSDKVersion(String extraInfo) {
        return SdkMgr.getInst().getSDKVersion(extraInfo);
    }

	public void ntPrePay() {
        SdkMgr.getInst().ntPrePay();
    }

	public String getUdid() {
		return SdkMgr.getInst().getUdid();
	}

	public void ntCCStartService() {
		SdkMgr.getInst().ntCCStartService();
	}

	public void ntCCStopService() {
		SdkMgr.getInst().ntCCStopService();
	}

	public int getCCPerformance() {
		return SdkMgr.getInst().getCCPerformance();
	}

	public int getCCWindowState() {
		return SdkMgr.getInst().getCCWindowState();
	}

	public void ntShowWeb(String cmd) {
		SdkMgr.getInst().ntShowWeb(cmd);
	}

	public void ntCollectEvent(String eventId) {
		SdkMgr.getInst().ntCollectEvent(eventId);
	}

	public void ntShowBoard(String param1, String param2, String param3) {
		SdkMgr.getInst().ntShowBoard(param1, param2, param3);
	}

	public int DRPF(String cmd) {
		return SdkMgr.getInst().DRPF(cmd);
	}

    public void ntShowRewardView(String[] userId) {
        // String arrays from native code are wrapped as fixed-size lists, here and in
        // ntDeleteInviters and ntSendPushNotification. Each array must be non-null.
        SdkMgr.getInst().ntShowRewardView(Arrays.asList(userId));
    }

    public void ntInviteFriendList(String userId, String message) {
        SdkMgr.getInst().ntInviteFriendList(userId, message);
    }

    public void ntQueryInviterList() {
        SdkMgr.getInst().ntQueryInviterList();
    }

    public void ntDeleteInviters(String[] users) {
        SdkMgr.getInst().ntDeleteInviters(Arrays.asList(users));
    }

	public void ntSendPushNotification(String userId, String[] device) {
		SdkMgr.getInst().ntSendPushNotification(userId, Arrays.asList(device));
	}

	public void ntSendLocalNotification(String msg) {
		SdkMgr.getInst().ntSendLocalNotification(msg);
	}

	public void ntCancelLocalNotification(int id) {
		SdkMgr.getInst().ntCancelLocalNotification(id);
	}

    public void ntGetUsePushNotification() {
        SdkMgr.getInst().ntGetUsePushNotification();
    }

    public void ntSetUsePushNotification(boolean isFlag) {
        SdkMgr.getInst().ntSetUsePushNotification(isFlag);
    }

	public void ntConnectToChannel() {
		SdkMgr.getInst().ntConnectToChannel();
	}

	public void ntDisConnectFromChannel() {
		SdkMgr.getInst().ntDisConnectFromChannel();
	}

	public boolean ntHasChannelConnected() {
		return SdkMgr.getInst().ntHasChannelConnected();
	}

	public String ntGetChannelID() {
		return SdkMgr.getInst().ntGetChannelID();
	}

	public void ntSelectChannelOption(int w) {
		SdkMgr.getInst().ntSelectChannelOption(w);
	}

	public void ntSetZone(String zone) {
		SdkMgr.getInst().ntSetZone(zone);
	}

	public void ntShowConversation() {
		SdkMgr.getInst().ntShowConversation();
	}

	public void ntShowFAQs() {
		SdkMgr.getInst().ntShowFAQs();
	}

	public void ntSetUserIdentifier(String userId) {
		SdkMgr.getInst().ntSetUserIdentifier(userId);
	}

	public void ntDisplayLeaderboard(String type) {
		SdkMgr.getInst().ntDisplayLeaderboard(type);
	}

	public void ntDisplayAchievement() {
		SdkMgr.getInst().ntDisplayAchievement();
	}

	public void ntUpdateAchievement(String achievementId, int percent) {
		SdkMgr.getInst().ntUpdateAchievement(achievementId, percent);
	}

	public void ntUpdateEvent(String eventId, int num) {
		SdkMgr.getInst().ntUpdateEvent(eventId, num);
	}

	public void ntDisplayQuests(int[] poolIds) {
		SdkMgr.getInst().ntDisplayQuests(poolIds);
	}

	public void ntvGenericFunctionCall(String message) {
		SdkMgr.getInst().ntvGenericFunctionCall(message);
	}

	public void ntPresentQRCodeScanner(String message, int callbackId) {
		SdkMgr.getInst().ntPresentQRCodeScanner(message, callbackId);
	}

	public boolean isCCRecording() {
		return SdkMgr.getInst().isCCRecording();
	}

	public boolean isCCRecordMic() {
		return SdkMgr.getInst().isCCRecordMic();
	}

	public void ntGetNotice(boolean isFlag) {
		SdkMgr.getInst().ntGetNotice(isFlag);
	}

    public void ntTrackCustomEvent(String eventName, String jsonStr) {
        SdkMgr.getInst().ntTrackCustomEvent(eventName, jsonStr);
    }

    public void ntFlushCustomEvents() {
        SdkMgr.getInst().ntFlushCustomEvents();
    }

    public void ntSendProfile(String areaId, boolean character) {
        SdkMgr.getInst().ntSendProfile(areaId, character);
    }

	public void ntGetAnnouncementInfo() {
        SdkMgr.getInst().ntGetAnnouncementInfo();
    }

	public void ntUpdateApi(String api, String connector) {
        SdkMgr.getInst().ntUpdateApi(api, connector);
    }

	public boolean ntHasPlatform(String platform) {
        return SdkMgr.getInst().ntHasPlatform(platform);
    }

	public void ntCallbackSuccess(String message) {
        SdkMgr.getInst().ntCallbackSuccess(message);
    }

	public void ntCallbackFail(String message) {
        SdkMgr.getInst().ntCallbackFail(message);
    }

	public void ntShowCompactView(boolean isShow) {
        SdkMgr.getInst().ntShowCompactView(isShow);
    }

	public void ntOpenWebView(String url) {
        SdkMgr.getInst().ntOpenWebView(url);
    }

	public void ntVerifyMobile(int magic) {
        SdkMgr.getInst().ntVerifyMobile(magic);
    }

    public void ntCloseFlash() {
        SdkMgr.getInst().ntCloseFlash();
    }

    public void ntExtendFunc(String param) {
        SdkMgr.getInst().ntExtendFunc(param);
    }

    public void ntOpenEchoes(){
        SdkMgr.getInst().ntOpenEchoes();
    }

    public void ntRemoveCheckedOrders(String orderId) {
        SdkMgr.getInst().ntRemoveCheckedOrders(orderId);
    }

    public OrderInfo[] ntGetCheckedOrders() {
	    // Returns null when the SDK returns no list, and an empty array when it returns an empty
	    // list.
	    OrderInfo[] retVal = null;
        List<OrderInfo> orders = SdkMgr.getInst().ntGetCheckedOrders();
        if (orders != null) {
            OrderInfo[] infos = new OrderInfo[orders.size()];
            retVal = orders.toArray(infos);
        }
        return retVal;
    }

    public void ntCreateQRCode(String content, int width, int height, String logoPath){
        SdkMgr.getInst().ntCreateQRCode(content, width, height, logoPath);
    }

    public void ntCreateQRCode(String content, int width, int height, String filePath, String logoPath){
        SdkMgr.getInst().ntCreateQRCode(content, width, height, filePath, logoPath);
    }

    public void ntScannerQRCode(String qrCodePath){
        SdkMgr.getInst().ntScannerQRCode(qrCodePath);
    }

    public String getPayChannel() {
        return SdkMgr.getInst().getPayChannel();
    }

    public int getAuthType() {
        return SdkMgr.getInst().getAuthType();
    }

    public void ntShowDaren() {
        SdkMgr.getInst().ntShowDaren();
    }


    public String toJSONString(Object obj) {
	    String retVal = null;
	    // Only the four SDK data types are recognized. Any other object, or null (instanceof is
	    // false for null), returns null.
	    if (obj instanceof OrderInfo) {
	        retVal = OrderInfo.obj2Json((OrderInfo) obj).toString();
        } else if (obj instanceof  ShareInfo) {
	        // ShareInfo has its own string serializer; the other three types build a JSON object
	        // first and then convert it with toString.
	        retVal = ShareInfo.obj2JsonStr((ShareInfo) obj);
        } else if (obj instanceof AccountInfo) {
	        retVal = AccountInfo.obj2Json((AccountInfo) obj).toString();
        } else if (obj instanceof SkuDetailsInfo) {
	        retVal = SkuDetailsInfo.obj2Json((SkuDetailsInfo) obj).toString();
        }
        return retVal;
    }

    public OrderInfo newOrderInfo(String cpWishId) {
	    return new OrderInfo(cpWishId);
    }

    public OrderInfo newOrderInfo(OrderInfo srcObj) {
        return new OrderInfo(srcObj);
    }

    public String[] getProductListKeys() {
	    String[] retVal = null;
	    // The product table is static on OrderInfo. regProduct adds to it and hasProduct queries
	    // it, so every caller sees the same set.
	    Hashtable<String, OrderInfo.ProductInfo> productList = OrderInfo.getProductList();
	    // Returns null rather than an empty array when no products are registered.
	    if (productList != null && productList.size() != 0) {
            // Collections.list copies the Hashtable key enumeration. The resulting order follows
            // the Hashtable, not the order in which products were registered.
            List<String> keys = Collections.list(productList.keys());
            String[] keysIn = new String[keys.size()];
            retVal = keys.toArray(keysIn);
        }
	    return retVal;
    }

    public OrderInfo.ProductInfo[] getProductListValues(String[] keys) {
	    OrderInfo.ProductInfo[] retVal = null;
        Hashtable<String, OrderInfo.ProductInfo> productList = OrderInfo.getProductList();
        // keys must have exactly as many entries as the table holds. With 3 products and 2 keys
        // the result is null. A key not in the table gives a null slot. Passing the array from
        // getProductListKeys keeps the two results index-aligned.
        if (productList != null && productList.size() != 0
                && keys != null && keys.length != 0 && keys.length == productList.size()) {
            retVal = new OrderInfo.ProductInfo[productList.size()];
            for (int i=0; i<keys.length; i++) {
                retVal[i] = productList.get(keys[i]);
            }
        }
        return retVal;
    }

    public String[] getSdkPidKeys(OrderInfo.ProductInfo curObj) {
	    String[] retVal = null;
	    // Key order follows the map's keySet iteration. Pass the returned array to getSdkPidValues
	    // so values line up with keys by index.
	    if (curObj.sdkPids.size() != 0) {
	        retVal = new String[curObj.sdkPids.size()];
	        curObj.sdkPids.keySet().toArray(retVal);
        }
	    return retVal;
    }

    public String[] getSdkPidValues(OrderInfo.ProductInfo curObj, String[] keys) {
        String[] retVal = null;
        // Same contract as getProductListValues: the lengths must match, or null is returned, and
        // unknown keys give null entries.
        if (curObj.sdkPids.size() != 0 && keys != null && keys.length != 0 && keys.length == curObj.sdkPids.size()) {
            retVal = new String[curObj.sdkPids.size()];
            for (int i=0; i<keys.length; i++) {
                retVal[i] = curObj.sdkPids.get(keys[i]);
            }
        }
        return retVal;
    }

    public void regProduct(String pId, String pName, float price, int ypRate) {
        OrderInfo.regProduct(pId, pName, price, ypRate);
    }

    public void regProduct(String jsonStr) {
        OrderInfo.regProduct(jsonStr);
    }

    public void regProduct(String pId, String pName, float price, int ypRate, String[] pIdsKey, String[] pIdsVal) {
	    HashMap<String, String> sdkPids = null;
	    // A pid map is built only when both arrays are non-null, non-empty and of equal length;
	    // otherwise null is passed, so 2 keys with 3 values register the product without a pid
	    // map. With duplicate keys the later pair wins: keys a, a with values 1, 2 store only a=2.
	    if (pIdsKey != null && pIdsVal != null && pIdsKey.length>0 && pIdsVal.length>0 && pIdsKey.length==pIdsVal.length) {
            sdkPids = new HashMap<>();
			for (int i=0; i<pIdsKey.length; i++) {
			    sdkPids.put(pIdsKey[i], pIdsVal[i]);
            }
        }
        OrderInfo.regProduct(pId, pName, price, ypRate, sdkPids);
    }

    public boolean hasProduct(String productId) {
	    return OrderInfo.hasProduct(productId);
    }

    public String[] getSdkPidKeys(OrderInfo curObj) {
	    String[] retVal = null;
	    Map<String, String> sdkPids = curObj.getSdkPids();
	    // The null or empty check covers orders with no pid map; in either case the result is
	    // null, never an empty array.
	    if (sdkPids != null && sdkPids.size() != 0) {
	        retVal = new String[sdkPids.size()];
	        curObj.getSdkPids().keySet().toArray(retVal);
        }
	    return retVal;
    }

    public String[] getSdkPidValues(OrderInfo curObj, String[] keys) {
        String[] retVal = null;
        Map<String, String> sdkPids = curObj.getSdkPids();
        // Null when the order has no pid map, or when keys.length differs from the map size. Keys
        // not in the map give null entries.
        if (sdkPids != null && sdkPids.size() != 0 && keys != null && keys.length != 0 && keys.length == sdkPids.size()) {
            retVal = new String[sdkPids.size()];
            for (int i=0; i<keys.length; i++) {
                retVal[i] = sdkPids.get(keys[i]);
            }
        }
        return retVal;
    }

    public QueryRankInfo newQueryRankInfo() {
	    return new QueryRankInfo();
    }

    public QueryRankInfo newQueryRankInfo(String jsonStr) {
	    // Builds the object by parsing JSON text rather than field by field; the field-by-field
	    // form is the no-argument overload above.
	    return QueryRankInfo.jsonStr2Obj(jsonStr);
    }

    public ShareInfo newShareInfo() {
	    return new ShareInfo();
    }

    public ShareInfo newShareInfo(String jsonStr) {
	    return ShareInfo.jsonStr2Obj(jsonStr);
    }

    public String[] getTextMsgKeys(ShareInfo curObj) {
	    String[] retVal = null;
	    Map<String, String> textMsg = curObj.getTextMsg();
	    // Returns null rather than an empty array when the share has no text map. Keys come out in
	    // the map's keySet order.
	    if (textMsg != null && textMsg.size() > 0) {
            retVal = new String[textMsg.size()];
            textMsg.keySet().toArray(retVal);
        }
	    return retVal;
    }

    public String[] getTextMsgValues(ShareInfo curObj, String[] keys) {
        String[] retVal = null;
        Map<String, String> textMsg = curObj.getTextMsg();
        // keys.length must equal the map size, which is at least 1 here. A mismatch returns null,
        // and a key that is missing from the map gives a null entry.
        if (textMsg != null && textMsg.size() > 0 && keys != null && keys.length == textMsg.size()) {
            retVal = new String[textMsg.size()];
            for (int i=0; i<keys.length; i++) {
                retVal[i] = textMsg.get(keys[i]);
            }
        }
        return retVal;
    }

    public void setTextMsg(ShareInfo curObj, String[] keys, String[] values) {
        // The whole text map is replaced by a fresh HashMap. Empty or mismatched input leaves the
        // existing map unchanged, unlike setToUserList, which clears on empty input.
        if (keys != null && values != null && keys.length == values.length && keys.length != 0) {
            Map<String, String> textMsg = new HashMap<>();
            for (int i=0; i<keys.length; i++) {
                textMsg.put(keys[i], values[i]);
            }
            curObj.setTextMsg(textMsg);
        }
    }

    /**
     * The sub-text, alt-text and link-text helpers below follow the same getKeys, getValues and
     * set pattern, with the same null, length and replace rules as the text map above.
     */
    public String[] getSubTextMsgKeys(ShareInfo curObj) {
	    String[] retVal = null;
	    Map<String, String> subTextMsg = curObj.getSubTextMsg();
	    if (subTextMsg != null && subTextMsg.size() > 0) {
            retVal = new String[subTextMsg.size()];
            subTextMsg.keySet().toArray(retVal);
        }
	    return retVal;
    }

    public String[] getSubTextMsgValues(ShareInfo curObj, String[] keys) {
        String[] retVal = null;
        Map<String, String> subTextMsg = curObj.getSubTextMsg();
        if (subTextMsg != null && subTextMsg.size() > 0 && keys != null && keys.length == subTextMsg.size()) {
            retVal = new String[subTextMsg.size()];
            for (int i=0; i<keys.length; i++) {
                retVal[i] = subTextMsg.get(keys[i]);
            }
        }
        return retVal;
    }

    public void setSubTextMsg(ShareInfo curObj, String[] keys, String[] values) {
        // For example, keys x, y with values 1, 2 replace the whole sub-text map with {x=1, y=2}.
        // Entries not named in keys are dropped, not merged.
        if (keys != null && values != null && keys.length == values.length && keys.length != 0) {
            Map<String, String> subTextMsg = new HashMap<>();
            for (int i=0; i<keys.length; i++) {
                subTextMsg.put(keys[i], values[i]);
            }
            curObj.setSubTextMsg(subTextMsg);
        }
    }

    public String[] getAltTextMsgKeys(ShareInfo curObj) {
	    String[] retVal = null;
	    Map<String, String> altTextMsg = curObj.getAltTextMsg();
	    if (altTextMsg != null && altTextMsg.size() > 0) {
            retVal = new String[altTextMsg.size()];
            altTextMsg.keySet().toArray(retVal);
        }
	    return retVal;
    }

    public String[] getAltTextMsgValues(ShareInfo curObj, String[] keys) {
        String[] retVal = null;
        Map<String, String> altTextMsg = curObj.getAltTextMsg();
        if (altTextMsg != null && altTextMsg.size() > 0 && keys != null && keys.length == altTextMsg.size()) {
            retVal = new String[altTextMsg.size()];
            for (int i=0; i<keys.length; i++) {
                retVal[i] = altTextMsg.get(keys[i]);
            }
        }
        return retVal;
    }

    public void setAltTextMsg(ShareInfo curObj, String[] keys, String[] values) {
        // Replaces the whole alt-text map. Input that is null, empty or has mismatched lengths is
        // ignored.
        if (keys != null && values != null && keys.length == values.length && keys.length != 0) {
            Map<String, String> altTextMsg = new HashMap<>();
            for (int i=0; i<keys.length; i++) {
                altTextMsg.put(keys[i], values[i]);
            }
            curObj.setAltTextMsg(altTextMsg);
        }
    }

    public String[] getLinkTextMsgKeys(ShareInfo curObj) {
	    String[] retVal = null;
	    Map<String, String> linkTextMsg = curObj.getLinkTextMsg();
	    if (linkTextMsg != null && linkTextMsg.size() > 0) {
            retVal = new String[linkTextMsg.size()];
            linkTextMsg.keySet().toArray(retVal);
        }
	    return retVal;
    }

    public String[] getLinkTextMsgValues(ShareInfo curObj, String[] keys) {
        String[] retVal = null;
        Map<String, String> linkTextMsg = curObj.getLinkTextMsg();
        // The length must equal the link map size; a mismatch returns null rather than a partial
        // array.
        if (linkTextMsg != null && linkTextMsg.size() > 0 && keys != null && keys.length == linkTextMsg.size()) {
            retVal = new String[linkTextMsg.size()];
            for (int i=0; i<keys.length; i++) {
                retVal[i] = linkTextMsg.get(keys[i]);
            }
        }
        return retVal;
    }

    public void setLinkTextMsg(ShareInfo curObj, String[] keys, String[] values) {
        if (keys != null && values != null && keys.length == values.length && keys.length != 0) {
            Map<String, String> linkTextMsg = new HashMap<>();
            for (int i=0; i<keys.length; i++) {
                linkTextMsg.put(keys[i], values[i]);
            }
            curObj.setLinkTextMsg(linkTextMsg);
        }
    }

    public String[] getToUserList(ShareInfo curObj) {
	    String[] retVal = null;
	    List<String> toUserList = curObj.getToUserList();
	    // Returns null for a missing or empty list; otherwise the array is sized exactly to the
	    // list.
	    if (toUserList != null && toUserList.size() > 0) {
	        retVal = new String[toUserList.size()];
	        toUserList.toArray(retVal);
        }
	    return retVal;
    }

    public void setToUserList(ShareInfo curObj, String[] value) {
	    // Null or empty input empties the existing recipient list in place instead of replacing
	    // it, and does nothing if the share has no list.
	    if (value == null || value.length == 0) {
	        List<String> toUserList = curObj.getToUserList();
	        if (toUserList != null) {
	            toUserList.clear();
            }
            return;
        }
        // Arrays.asList gives a fixed-size list backed by the passed array, so later writes to
        // that array show through in the stored list.
        List<String> toUserList = Arrays.asList(value);
        curObj.setToUserList(toUserList);
    }

    public AccountInfo newAccountInfo() {
	    return new AccountInfo();
    }

    public AccountInfo newAccountInfo(String aId) {
	    return new AccountInfo(aId);
    }

    public SkuDetailsInfo newSkuDetailsInfo(String productId, String inAppType, String localPrice,
                              String realPrice, String localCurrency,
                              String title, String description) {
	    // All seven values are passed in the order the constructor expects. Price and currency
	    // stay strings here, with no numeric parsing.
	    return new SkuDetailsInfo(productId, inAppType, localPrice, realPrice, localCurrency, title, description);
    }

	/**
	 * Static native entry points implemented in native code through JNI. Each is called on
	 * whatever thread the SDK uses to invoke the corresponding listener method above.
	 */
	public native static void NativeOnFinishInit(int statusCode);

	public native static void NativeOnLoginDone(int statusCode);

	public native static void NativeOnLogoutDone(int statusCode);

	public native static void NativeOnContinueGame();

	public native static void NativeOnExitApp();

	public native static void NativeOnOpenExitViewFailed();

	/**
	 * exitApp and onOpenExitViewFailed are the only callers of the two exit entry points above.
	 * This one receives the msg and action strings from OnWebViewNativeCall.
	 */
	public native static void NativeOnWebViewNativeCall(String param, String action);

    public native static void NativeOnCodeScannerFinish(int statusCode, String content);

	public native static void NativeOnOrderCheckDone(OrderInfo orderInfo);

	public native static void NativeOnOrderConsumeDone(OrderInfo orderInfo);

    public native static void NativeOnApplyFriendFinished(boolean isSuccess);

    /**
     * Receives an array built from the list the SDK reported, sized to that list and so possibly
     * empty; the inviter, friend, rank and SKU entry points that follow do the same.
     */
    public native static void NativeOnInviteFriendListFinished(String[] userId);

    public native static void NativeOnInviterListFinished(AccountInfo[] users);

    public native static void NativeOnIsDarenUpdated(boolean isSuccess);

    public native static void NativeOnQueryAvailablesInviteesFinished(AccountInfo[] users);

    public native static void NativeOnQueryFriendListFinished(AccountInfo[] users);

    public native static void NativeOnQueryFriendListInGameFinished(AccountInfo[] users);

    public native static void NativeOnQueryMyAccountFinished(AccountInfo user);

    /**
     * From onShareFinished: platform is the channel ID, isSuccess the success flag, and msg the
     * failure message, which is null on success.
     */
    public native static void NativeOnShareFinished(String platform, boolean isSuccess, String msg);

    public native static void NativeOnQuerySkuDetailsFinished(SkuDetailsInfo[] skuDetails);

    public native static void NativeOnQueryRankFinished(AccountInfo[] user);

    public native static void NativeOnUpdateAchievement(boolean isSuccess);

    public native static void NativeOnUpdateRankFinished(boolean isSuccess);

    /**
     * Gets the code and message of onFailure as they are; onSuccess feeds the entry point below in
     * the same way.
     */
    public native static void NativeOnFailure(int type, String value);

    public native static void NativeOnSuccess(int caseId, String value);

    public native static void NativeOnCancelLocalPushFinished(boolean isSuccess);

    public native static void NativeOnGetUserPushFinished(boolean isSuccess);

    /**
     * Gets the int id from onSendLocalNotificationFinished unchanged.
     */
    public native static void NativeOnSendLocalNotificationFinished(int id);

    public native static void NativeOnSendPushNotificationFinished(boolean isSuccess);

    public native static void NativeOnSetUserPushFinished(boolean isSuccess);

    public native static void NativeOnExtendFuncCall(String message);

    /**
     * Gets the code from onProtocolFinish unchanged.
     */
    public native static void NativeOnProtocolFinish(int type);
}
