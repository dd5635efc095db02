// Stand-in for the UniSDK base listener OnContinueListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnContinueListener {
    void continueGame();
}
