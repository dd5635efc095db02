/*
 * Sends the push client's two broadcasts to the app package and checks both outcomes after
 * draining the main looper. The device id reaches the engine as NativeOnRegisterPushService. The
 * message is posted as exactly one notification carrying its title, its text and the app's
 * ic_launcher icon. setPackage limits delivery to receivers in this app's package.
 */
package com.netease.zmq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.netease.engine.ShadowPluginNeoXUniSDK;
import com.netease.pushclient.PushClientReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** PushNotificationReceiver as Android delivers the push client's broadcasts to it through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationReceiverTest {
    @Test
    public void deviceIdReachesEngineAndMessagePostsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushClientReceiver.ACTION_NEW_DEVID).setPackage(app.getPackageName())
                .putExtra("devid", "dev-1"));
        app.sendBroadcast(new Intent(PushClientReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("title", "Reward").putExtra("msg", "Come back"));
        // Broadcasts are delivered through the main looper, so nothing is received until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();

        // The device id call is the first engine entry here, as this test does no plugin init.
        assertEquals("NativeOnRegisterPushService(dev-1)", ShadowLog.getLogsForTag(ShadowPluginNeoXUniSDK.TAG).get(0).msg);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Reward", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_launcher, posted.get(0).getSmallIcon().getResId());
    }
}
