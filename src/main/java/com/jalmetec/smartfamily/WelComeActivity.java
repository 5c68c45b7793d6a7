/*
 * Splash screen that asks for storage permission and, once it is granted, chooses where the app
 * goes next. A denial closes the screen. A grant creates the photo and apk folders and stores
 * their paths in the default preferences, then starts a three-second timer. When the timer ends, a
 * first launch goes to the guide, a missing stored user ID goes to login, and otherwise user info
 * is requested, leading to the main screen on success or to login on error. The timer is cancelled
 * in onDestroy, and the activity is added to AppManager on create and finished there on destroy.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.CreateAppDirUtils;
import com.jalmetec.smartfamily.Utils.RequestUserInfo;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;

import java.io.File;

public class WelComeActivity extends CheckPermissionsActivity {

    private static final String TAG = "sjc-----------";
    /**
     * Read once in onCreate from the stored user ID and checked only when the timer ends.
     */
    private String userID ="";
    /**
     * Kept so onDestroy can cancel it; otherwise onFinish could start screens after this one has
     * closed.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        showTitleBar(false);
        // Request code 1; the outcome comes back through the two overrides below.
        checkPermissions(1, PERMISSIONS_STORAGE);
        userID = SharePreferenceUtils.getAccessUserID();
        // Registered with AppManager here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void permissionsDeniedNext(int permissionRequestCode) {
        super.permissionsDeniedNext(permissionRequestCode);
        // Without storage permission the app does not go on past this screen.
        finish();
    }

    @Override
    protected void permissionsGrantededNext(int permissionRequestCode) {
        super.permissionsGrantededNext(permissionRequestCode);
        // Runs only after a grant, so the folders below are created with permission in place.
        skipActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 跳页
     */
    private void skipActivity() {
        // Folders and their stored paths are set up before the timer, so any screen reached
        // afterward can read pic_path and apk_path.
        createAppDir();
        // 3000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millis) {
            }

            @Override
            public void onFinish() {//判断：用户是否是第一次登陆，是否已有用户ID
                Intent intent = new Intent();
                // isFirstLogin also writes count=1. On a fresh install count is 0 and the guide
                // opens, and on later launches count is 1, so the user-ID check decides the route.
                if (isFirstLogin()) {
                    intent.setClass(WelComeActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    if (TextUtils.isEmpty(userID)) {//没有用户ID则跳转到登录页面
                        intent.setClass(WelComeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        Log.i("rewqrwrewq", "userID11");
                        finish();
                    } else {
                        Log.i("rewqrwrewq", "userID22");
                        // With a stored ID this screen stays open until the request reports back
                        // and its listener finishes it.
                        getUserInfo();
                    }
                }
            }
        }.start();
    }

    /**
     * 创建文件夹
     */
    private void createAppDir() {
        // With external storage mounted, the folders go under jalmetec on external storage;
        // otherwise they go under the app's internal files directory. Both branches store pic_path
        // and apk_path.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = Environment.getExternalStorageDirectory();
            String picPath = file.getAbsolutePath() + "/jalmetec/photo/";
            String apkPath = file.getAbsolutePath() + "/jalmetec/apk/";

            File dirPhoto = new File(picPath);
            File dirApk = new File(apkPath);
            if (!dirPhoto.exists()) {
                dirPhoto.mkdirs();
            }
            // The path is stored whether or not the folder already existed.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("pic_path", picPath).commit();
            if (!dirApk.exists()) {
                dirApk.mkdirs();
            }
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("apk_path", apkPath).commit();

        } else {
            File file = getApplicationContext().getFilesDir();

            String picPath = file.getAbsolutePath() + "/photo/";
            // Here the apk folder comes from MyApp's context and is named myapk rather than apk.
            String apkPath = MyApp.getMycontext().getFilesDir().getAbsolutePath() + "/myapk/";
            File dirPhoto = new File(picPath);
            File dirApk = new File(apkPath);
            if (!dirPhoto.exists()) {
                dirPhoto.mkdirs();
            }
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("pic_path", picPath).commit();
            if (!dirApk.exists()) {
                dirApk.mkdirs();
            }
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("apk_path", apkPath).commit();
        }
    }


    /**
     * 判断是否第一次登陆
     */
    private boolean isFirstLogin() {
        boolean flag = false;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int count = pref.getInt("count", 0);
        if (count == 0) {
            flag = true;
            // commit writes at once, so the next launch reads count 1 and skips the guide.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putInt("count", 1).commit();

        }
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Asks for the stored user's info. On success it sets up the local folders, registers the user
     * ID through MyApp.addAlias with type "userid" and opens MainActivity. On error it opens
     * login. Both paths finish this screen.
     */
    public void getUserInfo() {
        RequestUserInfo request = new RequestUserInfo();
        request.rquestuseinfo(this);
        request.setOnfinishListener(new RequestUserInfo.OnfinishListener() {
            @Override
            public void onSuccess() {
                /*判断本地文件夹是否存在*/
                CreateAppDirUtils.createAppDir();
                Log.i(TAG, "onSuccess: 登录成功");
                Intent intent=new Intent(MyApp.getMycontext(),MainActivity.class);
                MyApp.getMycontext().addAlias(SharePreferenceUtils.getAccessUserID(),"userid");
                startActivity(intent);
                finish();

            }

            @Override
            public void onError() {
                Intent intent = new Intent(MyApp.getMycontext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

}
