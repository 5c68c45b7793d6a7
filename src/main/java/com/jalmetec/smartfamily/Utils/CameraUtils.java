/*
 * Builds a Uri for the given file path. On API 24 and later it goes through the FileProvider whose
 * authority is the package name plus ".provider"; earlier versions get a plain file Uri.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraUtils {
    public static Uri getOutputMediaFileUri(Context context, String fileName) {
        File mediaFile = null;
        try {
            // The external storage root is created if it is missing, and the method returns null
            // if that fails.
            File sdCardDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (!sdCardDir.exists()) {
                if (!sdCardDir.mkdirs()) {
                    return null;
                }
            }
            // fileName is taken as a full path, not as a name relative to the storage root.
            mediaFile = new File(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", mediaFile);
        } else {
            return Uri.fromFile(mediaFile);
        }
    }
}
