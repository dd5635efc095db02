/*
 * Runs the runtime permission flow for a host Activity on API 23 and later. A fixed list of
 * permissions is checked, and any denied ones are introduced by a non-cancelable dialog whose
 * button makes the system request. The host must forward the result to onRequestPermissionsResult,
 * which sorts the denials into ones that can be asked for again and ones the system will no longer
 * prompt for. It then either loops back to the introductory dialog or, when only the second kind
 * remain, offers the app settings screen or finishing the activity. onCreate must run first
 * because it stores the Activity that every other instance method uses, and onRestart clears the
 * cached outcome and checks again.
 */
package com.netease.zmq;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * please remember call onCreate and onRestart.
 */
public class PluginPermission {
    /**
     * Request code passed to the system request and matched in onRequestPermissionsResult; results
     * carrying any other code are ignored.
     */
    public final static int PLUGIN_PERMISSION_REQUEST_CODE = 1024;
    /**
     * The set that checkPermissions and onRequestPermissionsResult test; it is separate from the
     * manifest list returned by getListOfPermissions.
     */
    private final static String[] PERMISSIONS_ARRAY = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.VIBRATE,
            Manifest.permission.GET_TASKS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * Set when the introductory dialog is built and cleared by its button or by a fresh result, so
     * repeated checks do not stack dialogs.
     */
    private boolean m_isInAheadExplanation = false;//是否在解释权限前说明流程
    private boolean m_isInExplanation = false;//是否在解拒绝申请权限后的解释流程
    /**
     * Host activity, null until onCreate runs; every other instance method dereferences it.
     */
    private Activity m_activity = null;
    /**
     * Lazily filled cache of the manifest's permission names.
     */
    private List<String> m_permissions = null;
    /**
     * Cached outcome; once true, checkPermissions returns at once until onRestart clears it.
     */
    private boolean m_allPermissionsGranted = false;

    /**
     * Reads the app's own packaged manifest as compiled XML and collects each uses-permission name
     * attribute without duplicates. On a parse, lookup or IO error, the stack trace is printed and
     * the names gathered so far are returned, so the list may be partial or empty but is never
     * null.
     */
    public static List<String> getListOfPermissions(Context _context) {
        List<String> _permissions = new ArrayList<String>();
        try {
            Context _ctx = _context.createPackageContext(_context.getPackageName(), 0);
            XmlResourceParser _xmlParser = _ctx.getAssets().openXmlResourceParser(0, "AndroidManifest.xml");
            int _eventType = _xmlParser.getEventType();
            while (_eventType != XmlResourceParser.END_DOCUMENT) {
                if (_eventType == XmlResourceParser.START_TAG && "uses-permission".equals(_xmlParser.getName())) {
                    // Matches any attribute whose local name is "name", whatever its namespace.
                    for (byte i = 0; i < _xmlParser.getAttributeCount(); i++) {
                        if (_xmlParser.getAttributeName(i).equals("name")) {
                            String permName = _xmlParser.getAttributeValue(i);
                            if (!_permissions.contains(permName))
                                _permissions.add(permName);
                        }
                    }
                }
                // nextToken also yields non-tag events; only START_TAG events are acted on above.
                _eventType = _xmlParser.nextToken();
            }
            _xmlParser.close();
        } catch (XmlPullParserException exception) {
            exception.printStackTrace();
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return _permissions;
    }

    /**
     * Stores the activity and runs the first check. A false outcome means a dialog is pending, and
     * the final answer arrives later through onRequestPermissionsResult.
     */
    public void onCreate(Activity context, Bundle savedInstanceState) {
        m_activity = context;
        checkPermissions(PERMISSIONS_ARRAY);
    }

    public boolean isAllPermissionsGranted() {
        return m_allPermissionsGranted;
    }

    /**
     * Forces a fresh check so that permissions changed while the activity was away are noticed,
     * for example after the user returns from the settings screen opened by showExplanation.
     */
    public void onRestart() {
        m_allPermissionsGranted = false;
        checkPermissions(PERMISSIONS_ARRAY);
    }

    /**
     * The first call parses the manifest through m_activity, so onCreate must already have run.
     */
    public List<String> getListOfPermissions() {
        if (m_permissions == null)
            m_permissions = getListOfPermissions(m_activity);
        return m_permissions;
    }

    /**
     * Posts the dialog to the UI thread. While one is open, the flag makes further calls no-ops.
     * The dialog cannot be cancelled, so its single button, which requests exactly the list passed
     * in, is the only way forward.
     */
    private void showAheadExplanation(final List<String> deniedPermissions) {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!m_isInAheadExplanation) {
                    m_isInAheadExplanation = true;
                    String content = "";
                    for (String deniedPermission : deniedPermissions) {
                        Log.i("showAheadExplanation", "deniedPermission: " + deniedPermission);
                        try {
                            // Names the package manager does not know are skipped silently.
                            PermissionInfo info = m_activity.getPackageManager().getPermissionInfo(deniedPermission, PackageManager.GET_META_DATA);
                            content += info.loadDescription(m_activity.getPackageManager());
                            content += "\n\n";
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                    }
					
					int icon = m_activity.getApplicationInfo().icon;
					// Uses the platform Material alert theme on Lollipop and later and the
					// traditional theme below it.
					int style = AlertDialog.THEME_TRADITIONAL;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
						style = android.R.style.Theme_Material_Dialog_Alert;
					}
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m_activity, style);
                    alertDialogBuilder.setTitle(R.string.ahead_perm_title);
                    alertDialogBuilder.setIcon(icon);
                    // The string resource marks line breaks with "@#", which are turned into
                    // newlines here.
                    alertDialogBuilder.setMessage(m_activity.getString(R.string.ahead_perm_explanation).replace("@#", "\n"));
                    alertDialogBuilder.setCancelable(false);

                    alertDialogBuilder.setNeutralButton(R.string.nxpermission_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is cleared before requesting so that the resulting callback
                            // can open a new dialog.
                            m_isInAheadExplanation = false;
                            requestPermissions(deniedPermissions);
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }
            }
        });
    }

    /**
     * Returns true only when every permission is already granted. Below API 23 permissions are
     * granted at install, so the flag is set and true is returned. For example, if CAMERA and
     * RECORD_AUDIO are denied, both go to the introductory dialog and false is returned.
     */
    public boolean checkPermissions(String[] permissions) {
        boolean _check = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0以下版本不需要动态申请权限
            return (m_allPermissionsGranted = true);
        }
        if (m_allPermissionsGranted)
            return true;
        ArrayList<String> deniedPermissions = new ArrayList<String>();
        for (String permission : permissions) {//需要检查许可权限列表
            if (ContextCompat.checkSelfPermission(m_activity, permission) == PackageManager.PERMISSION_DENIED) {
                Log.i("checkPermissions", "permission: " + permission);
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {//表示App所有权限都已经授权
            _check = m_allPermissionsGranted = true;
        } else {//否则，申请未授权的权限
            showAheadExplanation(deniedPermissions);
        }
        return _check;
    }

    /**
     * Asynchronous: the system later delivers the outcome to the activity's
     * onRequestPermissionsResult, which the host must forward here.
     */
    public void requestPermissions(List<String> permissions) {
        String[] permissionArray = permissions.toArray(new String[permissions.size()]);
        ActivityCompat.requestPermissions(m_activity, permissionArray, PLUGIN_PERMISSION_REQUEST_CODE);//System onRequestPermissionsResult callback after completed
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PLUGIN_PERMISSION_REQUEST_CODE) {
            // An empty permissions array is what the platform delivers when the request was
            // interrupted, so nothing is decided.
            if (permissions.length == 0) {
                return;
            }
            List<String> deniedCanAskPerms = new ArrayList<String>();
            List<String> neverPerms = new ArrayList<String>();
            for (int i = 0; i < grantResults.length; i++) {
                // After a denial, a false rationale means the system will not prompt again, and
                // true means the permission may be asked for again.
                boolean shouldTips = ActivityCompat.shouldShowRequestPermissionRationale(m_activity, permissions[i]);//shuld show tips for user。
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldTips) {
                        Log.i("onRequestPermissionsResult", "neverPerms:" + permissions[i]);
                        neverPerms.add(permissions[i]);
                    } else
                        deniedCanAskPerms.add(permissions[i]);
                }
            }
            // The final decision re-checks every required permission against the system rather
            // than relying on grantResults alone. One left out of this request, such as a permanent
            // denial from an earlier round, joins the denials by its rationale.
            boolean allPass = true;
            for (String permission : PERMISSIONS_ARRAY) {//需要检查许可权限列表
                if (ContextCompat.checkSelfPermission(m_activity, permission) == PackageManager.PERMISSION_DENIED) {
                    allPass = false;
                    // Skips permissions already sorted from grantResults so that none is listed
                    // twice.
                    if (!neverPerms.contains(permission) && !deniedCanAskPerms.contains(permission))
                        (ActivityCompat.shouldShowRequestPermissionRationale(m_activity, permission) ? deniedCanAskPerms : neverPerms).add(permission);
                }
            }
            // Full success ends the flow with no dialog.
            if (allPass) {
                m_allPermissionsGranted = true;
                return;
            } else
                m_allPermissionsGranted = false;

            // The settings dialog appears only when every outstanding denial is permanent.
            // Otherwise the askable ones go back to the introductory dialog and the permanent ones
            // are left out of that request. For example, with CAMERA denied permanently and
            // RECORD_AUDIO askable, only RECORD_AUDIO is requested again.
            if (neverPerms.size() > 0 && deniedCanAskPerms.isEmpty())
                showExplanation(neverPerms, true);
            else {
                // Reset so that a guard still set cannot block the new dialog.
                m_isInAheadExplanation = false;
                showAheadExplanation(deniedCanAskPerms);
            }
        }
    }

    /**
     * Lists the descriptions of the permanently denied permissions, one per line. The settings
     * button is offered only when showConfig is true, and the exit button finishes the host
     * activity; the dialog itself cannot be cancelled.
     */
    private void showExplanation(final List<String> deniedPermissions, final boolean showConfig) {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!m_isInExplanation) {
                    m_isInExplanation = true;
                    String content = "";
                    for (String deniedPermission : deniedPermissions) {
                        Log.i("showExplanation", "deniedPermission: " + deniedPermission);
                        try {
                            PermissionInfo info = m_activity.getPackageManager().getPermissionInfo(deniedPermission, PackageManager.GET_META_DATA);
                            content += info.loadDescription(m_activity.getPackageManager());
                            content += "\n";
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                    }
					
					int icon = m_activity.getApplicationInfo().icon;
					int style = AlertDialog.THEME_TRADITIONAL;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
						style = android.R.style.Theme_Material_Dialog_Alert;
					}
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m_activity, style);
                    alertDialogBuilder.setTitle(R.string.nxpermission_title);
                    alertDialogBuilder.setIcon(icon);
                    alertDialogBuilder.setMessage(content);
                    alertDialogBuilder.setCancelable(false);
                    if (showConfig) {
                        alertDialogBuilder.setPositiveButton(R.string.nxpermission_config, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                m_isInExplanation = false;
                                Intent intent = new Intent();
                                // Opens this package's app details screen, where the user can
                                // grant permissions by hand; onRestart re-checks when the activity
                                // comes back.
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", m_activity.getPackageName(), null);
                                intent.setData(uri);
                                m_activity.startActivity(intent);
                            }
                        });
                    }
                    alertDialogBuilder.setNegativeButton(R.string.nxpermission_exit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            m_isInExplanation = false;
                            m_activity.finish();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }
            }
        });
    }
}
