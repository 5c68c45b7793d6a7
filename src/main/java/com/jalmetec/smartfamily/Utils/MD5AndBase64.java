/*
 * Encodes a byte array as Base64 on a single line, since NO_WRAP leaves out line breaks.
 */
package com.jalmetec.smartfamily.Utils;

import android.util.Base64;

/**
 * 图片上传用的 Base64 编码
 */
public class MD5AndBase64 {

    public static String base64fromBytes(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
