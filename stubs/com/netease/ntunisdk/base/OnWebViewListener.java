// Stand-in for the UniSDK base listener OnWebViewListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnWebViewListener {
    void OnWebViewNativeCall(String msg, String action);
}
