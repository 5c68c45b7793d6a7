package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

/**
 * A call that a door station of the apartment made.
 */
public class CallInfo extends Info {

    private int id;
    /** Milliseconds. */
    private long time;
    private String device_code;
    private int duration;

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getDevice_code() {
        return device_code;
    }

    public int getDuration() {
        return duration;
    }
}
