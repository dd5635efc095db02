// Stand-in for the UniSDK base listener OnLogoutDoneListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnLogoutDoneListener {
    void logoutDone(int statusCode);
}
