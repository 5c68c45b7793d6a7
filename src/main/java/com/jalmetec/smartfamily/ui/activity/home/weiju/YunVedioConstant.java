/*
 * Holds the client values and type passed to the access-token request in YunVedioActivity.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

public class YunVedioConstant {
    public static final String  WEJU_CLIENTID="YOUR_WEJU_CLIENT_ID";
    public static final String WEJU_CLIENTSECRET="YOUR_WEJU_CLIENT_SECRET";

    public static final int WEJU_TYPE =0;

}
