// Stand-in for the UniSDK base listener OnLoginDoneListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnLoginDoneListener {
    void loginDone(int statusCode);
}
