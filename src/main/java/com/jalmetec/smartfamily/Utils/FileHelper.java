/*
 * Writes and reads whole strings as files in the app's private storage, and save replaces any
 * earlier content. save and read need the Context constructor, because the no-argument one leaves
 * mContext null.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 工具类（文件存储读取）
 */
public class FileHelper {
    private Context mContext;

    public FileHelper(Context context) {
        mContext = context;
    }

    public FileHelper() {
    }

    public void save(String fileName, String content) throws Exception {
        FileOutputStream outputStream = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            // Encodes with the platform default charset, and read decodes the same way.
            outputStream.write(content.getBytes());
        } finally {
            // The finally block closes the stream even when write throws.
            outputStream.close();
        }
    }

    public String read(String fileName) throws IOException {
        FileInputStream inputStream = mContext.openFileInput(fileName);
        byte[] buffer = new byte[1024];
        StringBuilder stringBuilder = new StringBuilder("");
        int len = 0;
        try {
            // read returns -1 at end of file, which ends the loop.
            while ((len = inputStream.read(buffer)) > 0) {
                stringBuilder.append(new String(buffer, 0, len));
            }
        } finally {
            inputStream.close();
        }
        return stringBuilder.toString();

    }
}
