/*
 * Adds a runtime-permission flow to BaseActivity. A subclass calls checkPermissions with a request
 * code and the permissions it needs. If all are already granted, permissionsGrantededNext runs at
 * once; otherwise only the missing ones are requested from the system. onRequestPermissionsResult
 * then calls the granted or denied hook, or, when Android would no longer show a rationale, opens
 * a dialog that points the user to the app's settings page. The request code is passed through
 * unchanged, so a subclass can tell its requests apart.
 */
package com.jalmetec.smartfamily;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionsActivity extends BaseActivity {

    public static final int PERMISSON_REQUESTCODE = 0;

    /**
     * Request codes for checkPermissions; the hooks receive them back unchanged, so each value
     * only needs to be distinct.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_CONTACTS = 3;
    public static final int REQUEST_LOCATION = 4;
    public static final int REQUEST_STORAGE_PUBLICREPAIRS= 6;
    public static final int REQUEST_CAMERA_PUBLICREPAIRS= 7;

    /**
     * Holds the request code while the settings dialog is open, because the dialog's cancel
     * callback has no other access to it.
     */
    private int mMissingPermissionRequestCode;

    //  需要申请的权限
    public static  final String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.READ_PHONE_STATE,

            Manifest.permission.RECORD_AUDIO
    };

    //  存储的Permission
    public static final String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //  相机的Permission
    public static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};

    //  联系人的Permission
    public static final String[] PERMISSIONS_CONTACTS = {Manifest.permission.READ_CONTACTS};

    //  位置的Permission
    public static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 返回被拒绝的权限
     */
    private List<String> findDeniedPermissions(String[] needPermissions) {
        // Keeps input order and duplicates; an empty list means every permission is already
        // granted.
        List<String> denyPermissions = new ArrayList<>();
        for (String value : needPermissions) {
            if (ActivityCompat.checkSelfPermission(this, value) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(value);
            }
        }
        return denyPermissions;
    }

    /**
     * Activity中需要调用该方法发起权限请求
     */
    @TargetApi(23)
    public  void checkPermissions(int requestCode, String... permissions){
        try {
                // Only the ungranted subset is requested. For example, with PERMISSIONS_LOCATION
                // where coarse is granted and fine is not, only fine is asked for.
                List<String> permissionsNeedGrant = findDeniedPermissions(permissions);
                if(permissionsNeedGrant != null && permissionsNeedGrant.size() > 0){
                        //  有权限没有通过，需要申请
                        ActivityCompat.requestPermissions(this, permissionsNeedGrant.toArray(new String[permissionsNeedGrant.size()]), requestCode);

                } else {
                        //说明权限都已经通过，可以做你想做的事情去
                    permissionsGrantededNext(requestCode);
                }
        }catch(Exception e){
                // Any exception is printed and swallowed, so neither hook runs for that request.
                e.printStackTrace();
        }
    }

    /**
     * hook this to get the result
     */
    protected void permissionsGrantededNext(int permissionRequestCode){
    }

    /**
     * hook this to get the result
     */
    protected void permissionsDeniedNext(int permissionRequestCode){
    }

    /**
     * 请求权限结果，对应于 Activity中的onRequestPermissionsResult()
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Stops at the first denied permission. An empty grantResults array is reported to the
        // denied hook.
        if (grantResults.length == 0) {
            permissionsDeniedNext(requestCode);
            return;
        }
        // Results are checked in the same order as permissions, so index i refers to the same
        // permission in both arrays.
        for (int i=0; i< grantResults.length; i++ ) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        //  有权限没有通过
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        //如果你选择了以后不再询问,需提示用户手动打开授权
                    mMissingPermissionRequestCode = requestCode;
                    // Returning here defers the result: the denied hook runs only if the user taps
                    // cancel, and tapping settings runs no hook at all.
                    showMissingPermissionDialog();
                    return;
                } else {
                    // The rationale is still allowed, so the request may be repeated later; the
                    // subclass is told about the denial directly.
                    permissionsDeniedNext(requestCode);
                    return;
                }
            }
        }
        //说明权限都已经通过，可以做你想做的事情去
        permissionsGrantededNext(requestCode);
    }

    /**
     * 显示提示手动打开权限对话框
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports denial with the request code kept when the dialog was shown.
                permissionsDeniedNext(mMissingPermissionRequestCode);
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No hook is called on this path; the subclass only learns the outcome when it
                // checks again.
                startAppSettings();
            }
        });
        // Back and outside taps cannot close the dialog, so the user must pick cancel or settings.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page in system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes immediately and returns true, so the default back handling does not also
            // run.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
