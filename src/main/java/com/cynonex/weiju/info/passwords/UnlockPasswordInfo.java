/*
 * One unlock password with its id, creation time in milliseconds and rest_count, exposed through
 * getters named after the fields.
 */
package com.cynonex.weiju.info.passwords;

import com.cynonex.weiju.info.Info;

public class UnlockPasswordInfo extends Info {

    private int id;
    private String password;
    /** Milliseconds. */
    private long create_time;
    private int rest_count;

    public int getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getRest_count() {
        return rest_count;
    }
}
