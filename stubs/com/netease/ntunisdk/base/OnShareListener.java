// Stand-in for the UniSDK base listener OnShareListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnShareListener {
    void onShareFinished(boolean isSuccess);
}
