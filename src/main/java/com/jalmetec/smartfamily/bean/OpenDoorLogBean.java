package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A door opening (busObject[] of /community.manage-app/communityClient/app/openDoorLog), read by Gson;
 * handed on whole in a Bundle.
 */
public class OpenDoorLogBean implements Serializable {

    private int recordId;
    private String content;
    private String gatewayName;
    private String happenTime;

    public int getRecordId() {
        return recordId;
    }

    public String getContent() {
        return content;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getHappenTime() {
        return happenTime;
    }
}
