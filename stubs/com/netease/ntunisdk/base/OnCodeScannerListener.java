// Stand-in for the UniSDK base listener OnCodeScannerListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnCodeScannerListener {
    void codeScannerFinish(int statusCode, String content);
}
