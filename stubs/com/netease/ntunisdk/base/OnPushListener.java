// Stand-in for the UniSDK base listener OnPushListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnPushListener {
    void onCancelLocalPushFinished(boolean isSuc);

    void onGetUserPushFinished(boolean isSuc);

    void onSendLocalNotificationFinished(int id);

    void onSendPushNotificationFinished(boolean isSuc);

    void onSetUserPushFinished(boolean isSuc);
}
