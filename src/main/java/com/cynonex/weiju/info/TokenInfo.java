/*
 * Carries the access token string from the door cloud's answer.
 */
package com.cynonex.weiju.info;

public class TokenInfo extends Info {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
