/*
 * Wraps the private SharedPreferences file "weiju_sdk" behind a lazily created single instance.
 * Each call reopens the file from the given context. Writes use commit, so they are saved
 * synchronously before the method returns.
 */
package com.cynonex.weiju;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences组件
 */
public final class WeijuPreferences {

    private static final String name = "weiju_sdk";
    private static WeijuPreferences instance;

    private WeijuPreferences() {
    }

    public static WeijuPreferences getInstance() {
        if (instance == null) {
            instance = new WeijuPreferences();
        }
        return instance;
    }

    protected String readAccessToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
        // Returns null when no token has been stored yet.
        return sp.getString("access_token", null);
    }

    protected void writeAccessToken(Context context, String accessToken) {
        SharedPreferences.Editor editor = context.getSharedPreferences(this.name, Context.MODE_PRIVATE).edit();
        editor.putString("access_token", accessToken);
        editor.commit();
    }

    public void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(this.name, Context.MODE_PRIVATE).edit();
        // Passing the key "access_token" here overwrites the token that readAccessToken returns.
        editor.putString(key, value);
        editor.commit();
    }
}
