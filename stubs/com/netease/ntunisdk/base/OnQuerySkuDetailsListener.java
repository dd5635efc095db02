// Stand-in for the UniSDK base listener OnQuerySkuDetailsListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

import java.util.List;

public interface OnQuerySkuDetailsListener {
    void querySkuDetailsFinished(List<SkuDetailsInfo> skus);
}
