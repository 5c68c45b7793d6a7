/*
 * Holds app-wide fixed values: the server address and port, two three-character identifier
 * strings, and the integer codes for verification-code kinds.
 */
package com.jalmetec.smartfamily.common;

public class Constants {

    public static final String IP = "203.0.113.10";
    public static final int PORT = 17030;

    public static final String APPID = "010";
    public static final String CHANNELID = "030";


    /**
     * 注册验证码类型
     */
    public static final int REGISTER_CODETYPE = 1;
    /**
     * 忘记密码验证码类型
     */
    public static final int FORGETPWD_CODETYPE = 4;

}
