/*
 * Opens the system installer for an APK file, giving it a FileProvider content URI on API 24 and
 * later and a plain file URI below that.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的apk（7.0以上通过 InstallFileProvider 授权）
 */
public class AndroidUtil {

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException if no provider with that authority covers the file.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            // Without this grant the installer could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
