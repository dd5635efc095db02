/*
 * Runs the plugins once from start to finish under Robolectric and prints what came back. It
 * creates an activity and starts PluginPermission and PluginNeoXUniSDK on it. It then answers the
 * permission dialog and drives login, purchase, share, event tracking, the lifecycle and the exit
 * dialog. Last, it sends the push broadcasts. Answers posted to the main looper only run when
 * idle() drains it, so idle() follows each step whose result a later step needs. The closing loop
 * prints only the log entries under the engine tag and the AtlasGameSDKApi tag.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.atlas.gamesdk.AtlasGameSDKApi;
import com.netease.engine.ShadowPluginNeoXUniSDK;
import com.netease.neox.PluginNeoXUniSDK;
import com.netease.pushclient.PushClientReceiver;
import com.netease.zmq.PluginPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the engine's part and no more. It builds the activity, creates the two plugins
 * as the engine's activity does, calls the plugin as the engine's scripts would, and prints what
 * the engine stand-in and the Atlas stand-in received.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginPermission permission = new PluginPermission();
        permission.onCreate(activity, null);
        PluginNeoXUniSDK plugin = new PluginNeoXUniSDK();
        plugin.onCreate(activity, null);
        // Drains the main looper so answers posted during the two onCreate calls run before the
        // permission dialog is clicked.
        idle();

        // The user answers the permission explanation and grants what the system then asks for.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // The neutral button caused a permission request; its list is read back from the shadow
        // activity, so the grant below covers exactly what was asked for.
        String[] requested = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity.getApplication()).grantPermissions(requested);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // entry reports granted.
        int[] results = new int[requested.length];
        // The grant on the shadow application must come first; the results are then handed over
        // under the plugin's own request code, since results under any other code are ignored.
        permission.onRequestPermissionsResult(PluginPermission.PLUGIN_PERMISSION_REQUEST_CODE, requested, results);
        System.out.println("permissions granted: " + permission.isAllPermissionsGranted());

        // The engine's scripts.
        plugin.setUserInfo("USERINFO_HOSTID", "1001");
        plugin.setUserInfo("USERINFO_UID", "role-42");
        plugin.setUserInfo("USERINFO_NAME", "Hero");
        plugin.setUserInfo("USERINFO_GRADE", "7");
        // Called after all four setUserInfo calls so the upload carries the host id, role id and
        // name set above.
        plugin.ntUpLoadUserInfo();
        // Registers gem_60 with SDK product id com.zmq.gem60 for the 37wan channel; the purchase
        // below sends that pid, not gem_60.
        plugin.regProduct("gem_60", "60 gems", 0.99f, 60, new String[]{"37wan"}, new String[]{"com.zmq.gem60"});
        plugin.ntLogin();
        idle();
        // The idle above has delivered the login answer, so the order goes out signed in; with
        // paying left unset the answer comes back unpaid.
        plugin.ntCheckOrder(plugin.newOrderInfo("gem_60"));
        idle();
        plugin.ntShare(plugin.newShareInfo("{\"text\":\"Join me in the game\"}"));
        idle();
        plugin.ntTrackCustomEvent("purchase", "{\"channel\":\"facebook\",\"value\":0.99,\"currency\":\"USD\"}");
        plugin.onPause(activity);
        plugin.onResume(activity);
        plugin.ntOpenExitView();
        idle();
        // Confirms the exit dialog, which reports NativeOnExitApp to the engine and finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Android delivers the push client's broadcasts to PushNotificationReceiver.
        activity.sendBroadcast(new Intent(PushClientReceiver.ACTION_NEW_DEVID)
                .setPackage(activity.getPackageName()).putExtra("devid", "device-0001"));
        activity.sendBroadcast(new Intent(PushClientReceiver.ACTION_MESSAGE).setPackage(activity.getPackageName())
                .putExtra("title", "Daily reward").putExtra("msg", "Your reward is waiting"));
        // The two broadcasts reach their receiver only when the looper is drained: the device id
        // is reported to the engine and the notification is posted here.
        idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only the engine and Atlas entries, dropping every other log line Robolectric
            // collected.
            if (item.tag.equals(ShadowPluginNeoXUniSDK.TAG) || item.tag.equals(AtlasGameSDKApi.TAG)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
