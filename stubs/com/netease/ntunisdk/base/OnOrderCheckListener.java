// Stand-in for the UniSDK base listener OnOrderCheckListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

public interface OnOrderCheckListener {
    void orderCheckDone(OrderInfo orderInfo);

    void orderConsumeDone(OrderInfo orderInfo);
}
