package com.cynonex.weiju.info.security;

import com.cynonex.weiju.info.Info;

/**
 * An alarm that a door station of the apartment reported.
 */
public class AlarmInfo extends Info {

    private int id;
    /** Milliseconds. */
    private long time;
    private String device_code;
    private String type;

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getDevice_code() {
        return device_code;
    }

    public String getType() {
        return type;
    }
}
