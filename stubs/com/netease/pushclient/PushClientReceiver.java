// Small stand-in for the push client's PushClientReceiver. No push server is reached from here:
// an intent with one of the two actions below stands in for what the server would deliver.
package com.netease.pushclient;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.netease.push.utils.NotifyMessage;

public abstract class PushClientReceiver extends BroadcastReceiver {
    /** Carries the new device id in extra "devid". */
    public static final String ACTION_NEW_DEVID = "com.netease.pushclient.NEW_DEVID";
    /** Carries a message in extras "title" and "msg". */
    public static final String ACTION_MESSAGE = "com.netease.pushclient.MESSAGE";
    private static final String CHANNEL_ID = "push";
    private static int notifyId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NEW_DEVID.equals(intent.getAction())) {
            onGetNewDevId(context, intent.getStringExtra("devid"));
        } else if (ACTION_MESSAGE.equals(intent.getAction())) {
            onReceiveNotifyMessage(context, new NotifyMessage(intent.getStringExtra("title"), intent.getStringExtra("msg")));
        }
    }

    public abstract void onGetNewDevId(Context context, String devid);

    /** Shows the message as a notification with the app's icon. */
    public void onReceiveNotifyMessage(Context context, NotifyMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getMsg())
                .setAutoCancel(true);
        manager.notify(++notifyId, builder.build());
    }
}
