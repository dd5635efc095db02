// Plain stand-in for the NeoX engine's NativeInterface: the engine's side records what it is given.
package com.netease.neox;

import com.netease.engine.ShadowPluginNeoXUniSDK;

public class NativeInterface {
    public static void NativeOnRegisterPushService(String devId) {
        ShadowPluginNeoXUniSDK.received("NativeOnRegisterPushService(" + devId + ")");
    }
}
