/*
 * Wraps a message body in a frame: the HEAD marker, then the total length in hex from HexUtil with
 * width 4 in upper case, then the body.
 */
package com.bw.smartlife.sdk.utils;

import java.io.UnsupportedEncodingException;

public class BwInstructCreator {

    //生成最终的报文：数据头部标识+长度+数据
    public static String createFinalInstruction( String mHeart) {
        String finalInstruction = "";
        try {
            byte[] bodyBytes = mHeart.getBytes("UTF-8");
            // Counts the UTF-8 bytes of the body plus 4 for HEAD and 4 for the length field, so a
            // 2-byte body gives 10.
            int infoLength = bodyBytes.length + 4 + 4;
            finalInstruction = BwConst.HEAD +
                    HexUtil.int2HexString(infoLength, 4).toUpperCase() +
                    mHeart;
            return finalInstruction;
        } catch (UnsupportedEncodingException e) {
            finalInstruction = e.getMessage();
        }
        return finalInstruction;
    }
}
