/*
 * One apartment as the door cloud answers it, with id, name and community, read-only through
 * getters.
 */
package com.cynonex.weiju.info.apartment;

import com.cynonex.weiju.info.Info;

public class ApartmentInfo extends Info {

    private String id;
    private String name;
    private String community;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCommunity() {
        return community;
    }
}
