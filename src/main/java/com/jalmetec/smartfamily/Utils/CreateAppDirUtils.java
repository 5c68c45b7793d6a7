/*
 * Creates the app's photo and APK folders and saves their paths through SharePreferenceUtils. When
 * external storage is mounted they go under liaoyuan on its root; otherwise they go under the
 * app's private files directory, which needs MyApp's context.
 */
package com.jalmetec.smartfamily.Utils;

import android.os.Environment;

import com.jalmetec.smartfamily.MyApp;

import java.io.File;

public class CreateAppDirUtils {
    public static void createAppDir() {
        // Only the mounted state counts; read-only and every other state fall back to internal
        // storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String spath = sdcardDir.getAbsolutePath() + "/liaoyuan/photo/";
            String apkpath = sdcardDir.getAbsolutePath() + "/liaoyuan/apk/";
            File filepath = new File(spath);
            File myapk = new File(apkpath);
            if (!filepath.exists()) {
                filepath.mkdirs();
            }
            // The path is saved whether or not mkdirs succeeded, and each stored path ends with a
            // slash.
            SharePreferenceUtils.setBasePicPath(spath);
            if (!myapk.exists()) {
                myapk.mkdirs();
            }
            SharePreferenceUtils.setBaseApkPath(apkpath);
        } else
        {
            String spath = MyApp.getMycontext().getFilesDir().getAbsolutePath() + "/photo/";
            String apkpath = MyApp.getMycontext().getFilesDir().getAbsolutePath() + "/myapk/";
            File filepath = new File(spath);
            File myapk = new File(apkpath);
            if (!filepath.exists()) {
                filepath.mkdirs();
            }
            SharePreferenceUtils.setBasePicPath(spath);
            if (!myapk.exists()) {
                myapk.mkdirs();
            }
            SharePreferenceUtils.setBaseApkPath(apkpath);
        }
    }


}
