/*
 * Holds one camera's integer id and name as read-only values, with getters and no setters in this
 * class.
 */
package com.cynonex.weiju.info.security;

import com.cynonex.weiju.info.Info;

/**
 * A camera of the apartment.
 */
public class IPCInfo extends Info {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
