// Stand-in for the UniSDK base's SdkMgr: creates the app's one channel, the 37wan one.
package com.netease.ntunisdk.base;

import android.content.Context;

import com.netease.ntunisdk.Sdk37wan;

public class SdkMgr {
    private static SdkBase inst;

    public static void init(Context context) {
        inst = new Sdk37wan(context);
        inst.setPropStr("CHANNEL_ID", inst.getChannel());
    }

    public static SdkBase getInst() {
        return inst;
    }
}
