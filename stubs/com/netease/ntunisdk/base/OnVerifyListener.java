// Stand-in for the UniSDK base listener OnVerifyListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnVerifyListener {
    void onFailure(int code, String msg);

    void onSuccess(int code, String msg);
}
