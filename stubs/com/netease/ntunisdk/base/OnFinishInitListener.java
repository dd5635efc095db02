// Stand-in for the UniSDK base listener OnFinishInitListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnFinishInitListener {
    void finishInit(int statusCode);
}
