/*
 * Requests Android runtime permissions on behalf of a fragment and reports the outcome through two
 * overridable hooks, permissionsGrantededNext and permissionsDeniedNext. checkPermissions keeps
 * only the permissions not yet granted. It asks the system for those, or calls the granted hook at
 * once when none are missing. The system's answer reaches onRequestPermissionsResult, which calls
 * one hook or, when the user can no longer be asked, shows a dialog that leads to the app's
 * settings screen. mMissingPermissionRequestCode carries the request code from that result into
 * the dialog's cancel button.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionsFragment extends BaseFragment {

    /**
     * Eight permissions a caller can pass together to checkPermissions; each array below holds a
     * single permission for a narrower request.
     */
    public static final String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.RECORD_AUDIO};

    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA};
    public static final String[] PERMISSIONS_CONTACTS = {
            Manifest.permission.READ_CONTACTS};
    public static final String[] PERMISSIONS_CALLPHONE = {
            Manifest.permission.CALL_PHONE};
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION};

    //权限请求码
    public static final int PERMISSON_REQUESTCODE = 0;

    //权限捕获码
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Codes 1 to 8 are distinct from each other.
     */
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_CONTACTS = 3;
    public static final int REQUEST_LOCATION = 4;
    public static final int REQUEST_CALLPHONE = 5;
    public static final int REQUEST_STORAGE_PUBLICREPAIRS = 6;
    public static final int REQUEST_CAMERA_PUBLICREPAIRS = 7;
    public static final int REQUEST_RECORD_AUDIO = 8;

    /**
     * Set just before the settings dialog is shown and read when its cancel button is pressed; a
     * later dialog overwrites it.
     */
    private int mMissingPermissionRequestCode;

    @Override
    protected View initview() {
        return null;
    }

    @Override
    protected void initdata() {
    }

    /**
     * 检测所有需要的权限:成功或失败都会响应后续方法
     *
     * @param smurf
     */
    public void checkPermissions(int requestCode, String... smurf) {
        // Any exception from the check or the request is printed and swallowed, so neither hook
        // runs in that case.
        try {
            // Example: smurf = {CAMERA, RECORD_AUDIO} with only CAMERA granted asks the system for
            // RECORD_AUDIO alone under requestCode; an empty smurf gives an empty list and goes
            // straight to the granted hook.
            List<String> needRequestPermissonList = findDeniedPermissions(smurf);
            if (null != needRequestPermissonList
                    && needRequestPermissonList.size() > 0) {
                ActivityCompat.requestPermissions(getActivity(),
                        needRequestPermissonList.toArray(
                                new String[needRequestPermissonList.size()]),
                        requestCode);

            } else {
                permissionsGrantededNext(requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 找出尚未授予的权限
     *
     * @param permissions 需要的全部权限
     * @return 尚未授予的权限
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // Checks against the host activity, so the fragment must be attached when this runs.
            if (ActivityCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The first refused permission decides the outcome, and later results are not examined. An
        // empty grantResults reaches the denied callback.
        if (grantResults.length == 0) {
            permissionsDeniedNext(requestCode);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // A false answer means the system will not show its prompt again for this
                // permission, so only the settings screen can grant it.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        permissions[i])) {
                    // 只要有一个权限被拒绝，就会执行
                    // 用户选择了"拒绝并不再提示"按钮
                    // 或者已经设置了该权限为拒绝授权
                    mMissingPermissionRequestCode = requestCode;
                    showMissingPermissionDialog();
                    return;
                } else {
                    permissionsDeniedNext(requestCode);
                    return;
                }
            }
        }
        //所有权限均已授权
        permissionsGrantededNext(requestCode);
    }

    /**
     * 所有权限申请不成功后执行的方法
     */
    protected void permissionsDeniedNext(int requestCode) {

    }

    /**
     * 所有权限申请成功后执行的方法
     */
    protected void permissionsGrantededNext(int requestCode) {

    }

    /**
     * 显示提示对话框
     */
    private void showMissingPermissionDialog() {
        // The dialog is built on the host activity, so the fragment must still be attached when a
        // result arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        //取消，不再获取权限
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the request code kept when the dialog was shown.
                        permissionsDeniedNext(mMissingPermissionRequestCode);
                    }
                });

        //前去开启权限
        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {
                    // This button opens settings and calls neither hook; a change made there is
                    // only seen by the next checkPermissions call.
                    public void onClick(DialogInterface dialog, int which) {

                        //跳转到APP设置界面
                        startAppSettings();
                    }
                });

        // Back press and outside taps cannot dismiss the dialog, so the user must pick one of its
        // two buttons.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI selects this application's own details page.
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }
}
