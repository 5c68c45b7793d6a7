/*
 * Shared string constants. Unlike WX_APPID, WX_SECRET is not final and can be reassigned at
 * runtime.
 */
package com.jalmetec.smartfamily.Utils;

public class Constants {
    public static String WX_SECRET = "YOUR_WX_SECRET";


    public static final String WX_APPID = "YOUR_WX_APP_ID";

}
