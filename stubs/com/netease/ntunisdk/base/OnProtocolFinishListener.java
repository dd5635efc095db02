// Stand-in for the UniSDK base listener OnProtocolFinishListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnProtocolFinishListener {
    void onProtocolFinish(int code);
}
