/*
 * Holds one notice for display: its id, title, picture and creation time, plus two integer flags.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A notice (obj.list[] of /h5Server/v1/Notice/getNoticeList), read by Gson.
 */
public class Ggao {

    private String id;
    private String title;
    private String imageUrl;
    private String createTime;
    /**
     * Reads 0 when absent, the same as an explicit 0; urgentLevel works the same way.
     */
    private int isReading;
    private int urgentLevel;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsReading() {
        return isReading;
    }

    public int getUrgentLevel() {
        return urgentLevel;
    }
}
