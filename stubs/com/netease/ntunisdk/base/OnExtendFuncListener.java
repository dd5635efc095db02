// Stand-in for the UniSDK base listener OnExtendFuncListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnExtendFuncListener {
    void onExtendFuncCall(String content);
}
