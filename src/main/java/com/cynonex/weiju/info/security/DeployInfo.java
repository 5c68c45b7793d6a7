/*
 * Read-only record with an id, the arming time in milliseconds and an int mode, whose values are
 * not interpreted here.
 */
package com.cynonex.weiju.info.security;

import com.cynonex.weiju.info.Info;

/**
 * An arming of the apartment.
 */
public class DeployInfo extends Info {

    private int id;
    /** Milliseconds. */
    private long time;
    private int mode;

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public int getMode() {
        return mode;
    }
}
