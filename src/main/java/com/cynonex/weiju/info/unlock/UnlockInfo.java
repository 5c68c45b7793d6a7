/*
 * Read-only record of one unlock event: an int id, a time, a type string, the device code, a group
 * and an encrypt_data string, each exposed by a plain getter.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

public class UnlockInfo extends Info {

    private int id;
    /** Milliseconds. */
    private long time;
    /** "remote" or "code". */
    private String type;
    private String device_code;
    private String group;
    /**
     * Kept as an opaque string; nothing here decodes or checks it.
     */
    private String encrypt_data;

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getDevice_code() {
        return device_code;
    }

    public String getGroup() {
        return group;
    }

    public String getEncrypt_data() {
        return encrypt_data;
    }
}
