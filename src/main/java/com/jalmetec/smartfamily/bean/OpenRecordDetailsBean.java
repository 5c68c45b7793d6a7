package com.jalmetec.smartfamily.bean;

/**
 * A door opening in detail (busObject of /community.manage-app/communityClient/app/openDoorDetailLog),
 * read by Gson. file is the picture taken.
 */
public class OpenRecordDetailsBean {

    private String content;
    private String file;
    private String gatewayName;
    private String happenTime;
    private int type;

    public String getContent() {
        return content;
    }

    public String getFile() {
        return file;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public int getType() {
        return type;
    }
}
