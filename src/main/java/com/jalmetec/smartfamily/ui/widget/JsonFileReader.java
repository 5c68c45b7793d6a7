/*
 * Reads a whole asset file into a String. Bytes are copied in 1024-byte chunks from the asset
 * stream into an in-memory buffer, which is decoded once at the end.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {
    public static String getJson(Context context, String jsonFile) {
        String jsonString;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        BufferedInputStream inputBuffer = null;
        try {
            // If the asset cannot be opened, nothing is written to the buffer, and the method
            // returns an empty string instead of throwing.
            InputStream inputTemplate = context.getAssets().open(jsonFile);
            inputBuffer = new BufferedInputStream(inputTemplate);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputBuffer.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Errors are only printed. A failure part way through returns whatever bytes were
            // read, so a caller cannot tell a truncated file from a whole one.
            e.printStackTrace();
        } finally {
            try {
                byteArrayOutputStream.close();
                if (inputBuffer != null) {
                    inputBuffer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This decodes with the platform default charset. Closing a ByteArrayOutputStream has no
        // effect, so it can still be read after the finally block.
        jsonString = byteArrayOutputStream.toString();
        return jsonString;
    }
}
