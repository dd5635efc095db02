/*
 * Drives PluginPermission through its request cycle under Robolectric, using the app's manifest
 * and strings. onCreate compares the manifest's permissions with what is granted and explains any
 * missing ones in a "Permissions needed" dialog. Its neutral button requests them under code 1024.
 * The results passed back then lead to success, to asking again, or to a "Permissions denied"
 * dialog that offers settings or exit. Tests set grants and denials on the shadow application and
 * pass results to onRequestPermissionsResult by hand.
 */
package com.netease.zmq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** PluginPermission as the engine's activity drives it, on the packaged manifest and strings. */
@RunWith(RobolectricTestRunner.class)
public class PluginPermissionTest {
    /**
     * The manifest's twelve permissions in declaration order; getListOfPermissions and the first
     * request must match this list exactly.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.VIBRATE, Manifest.permission.GET_TASKS,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    private static final int DENIED = PackageManager.PERMISSION_DENIED;
    private Activity activity;
    private PluginPermission permission;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        permission = new PluginPermission();
    }

    /**
     * Clicks a button on the newest dialog and drains the main looper, so whatever the click
     * posted has run on return.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String latestTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void deniedPermissionsAreExplainedRequestedAndGranted() {
        permission.onCreate(activity, null);
        assertFalse(permission.isAllPermissionsGranted());
        assertEquals("Permissions needed", latestTitle());
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message names the missing groups one per line after "run:", and no "@#" sequence
        // remains in it.
        assertTrue(message, message.contains("run:\nstorage") && !message.contains("@#"));

        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // A new int array is all zeros, which is PERMISSION_GRANTED for each entry.
        permission.onRequestPermissionsResult(1024, PERMISSIONS, new int[PERMISSIONS.length]);
        assertTrue(permission.isAllPermissionsGranted());
    }

    @Test
    public void listOfPermissionsIsTheManifestsInOrder() {
        permission.onCreate(activity, null);
        assertEquals(Arrays.asList(PERMISSIONS), permission.getListOfPermissions());
        // The same list object comes back on each call.
        assertSame(permission.getListOfPermissions(), permission.getListOfPermissions());
    }

    @Test
    public void resultsUnderAnotherCodeOrEmptyAreIgnored() {
        permission.onCreate(activity, null);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Code 1 is not the plugin's request code, and an empty result under 1024 carries nothing,
        // so neither call makes the state all granted.
        permission.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[1]);
        permission.onRequestPermissionsResult(1024, new String[0], new int[0]);
        assertFalse(permission.isAllPermissionsGranted());
    }

    @Test
    public void permanentDenialsOfferSettingsOrExit() {
        permission.onCreate(activity, null);
        click(AlertDialog.BUTTON_NEUTRAL);
        String[] denied = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // Both are denied, and Robolectric by default says no rationale should be shown, so the
        // plugin treats this as a permanent denial.
        permission.onRequestPermissionsResult(1024, denied, new int[]{DENIED, DENIED});
        assertFalse(permission.isAllPermissionsGranted());
        assertEquals("Permissions denied", latestTitle());

        // The positive button opens the app's details settings for package com.netease.zmq and
        // leaves the activity running.
        click(AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.netease.zmq", settings.getDataString());
        assertFalse(activity.isFinishing());

        // A second permanent denial shows the dialog again; its negative button finishes the
        // activity.
        permission.onRequestPermissionsResult(1024, denied, new int[]{DENIED, DENIED});
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMixOfDenialsAsksAgain() {
        permission.onCreate(activity, null);
        click(AlertDialog.BUTTON_NEUTRAL);
        // CAMERA may now be asked for again, while RECORD_AUDIO has no rationale. The plugin
        // explains again and then requests only CAMERA.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        permission.onRequestPermissionsResult(1024, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{DENIED, DENIED});
        assertEquals("Permissions needed", latestTitle());
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // CAMERA is reported granted, but RECORD_AUDIO is still denied in the system, so the
        // outcome is the denied dialog. The plugin goes by the system's grant state, not only by
        // the results passed in.
        permission.onRequestPermissionsResult(1024, new String[]{Manifest.permission.CAMERA}, new int[1]);
        assertFalse(permission.isAllPermissionsGranted());
        assertEquals("Permissions denied", latestTitle());
    }

    @Test
    public void onRestartChecksAgain() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        permission.onCreate(activity, null);
        assertTrue(permission.isAllPermissionsGranted());
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // onRestart checks again, so a permission revoked while the activity was stopped brings
        // back the explanation dialog.
        permission.onRestart();
        assertFalse(permission.isAllPermissionsGranted());
        assertEquals("Permissions needed", latestTitle());
    }
}
