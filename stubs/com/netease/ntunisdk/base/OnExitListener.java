// Stand-in for the UniSDK base listener OnExitListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnExitListener {
    void exitApp();

    void onOpenExitViewFailed();
}
