package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A neighbourhood circle (obj[] of /h5Server/v1/Coterie/getCoterieCategorys), read by Gson; handed on
 * whole in an Intent. isMyCoterie is "1" when the user has joined.
 */
public class NeighborListItemBean implements Serializable {

    private String coteRierelationId;
    private String name;
    private String imageUrl;
    private int memberCount;
    private int postCount;
    private String isMyCoterie;

    public String getCoteRierelationId() {
        return coteRierelationId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getIsMyCoterie() {
        return isMyCoterie;
    }
}
