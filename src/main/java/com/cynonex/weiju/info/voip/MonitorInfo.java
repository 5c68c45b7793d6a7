/*
 * Describes one door station by id, name, VoIP user name, device code and community id. Only id
 * and device_code have setters, so callers can change just those two while the other fields keep
 * the values they were filled with.
 */
package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

/**
 * A door station of the apartment.
 */
public class MonitorInfo extends Info {

    private int id;
    private String name;
    private String voip_username;
    private String device_code;
    private int community_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getVoip_username() {
        return voip_username;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public int getCommunity_id() {
        return community_id;
    }
}
