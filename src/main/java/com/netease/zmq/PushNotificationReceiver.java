/*
 * Push client receiver that passes each newly issued device id to NativeInterface and leaves
 * notify messages to the base class's handling.
 */
package com.netease.zmq;

import android.content.Context;

import com.netease.neox.NativeInterface;
import com.netease.push.utils.NotifyMessage;
import com.netease.pushclient.PushClientReceiver;

public class PushNotificationReceiver extends PushClientReceiver {
	@Override
	public void onGetNewDevId(Context context, String devid) {
		NativeInterface.NativeOnRegisterPushService(devid);
	}

	@Override
	public void onReceiveNotifyMessage(Context context, NotifyMessage message) {
		super.onReceiveNotifyMessage(context, message);
	}
}
