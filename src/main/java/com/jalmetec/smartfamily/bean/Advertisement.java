/*
 * Field names must match the reply's keys. Missing string fields stay null, while urlType, isSkip
 * and putStatus default to 0, so 0 cannot be told apart from an absent value. Times are kept as
 * unparsed strings.
 */
package com.jalmetec.smartfamily.bean;

/**
 * An advert of /h5Server/v1/Advert/getAdvertisementList (obj[]), read by Gson.
 */
public class Advertisement {

    private String id;
    private String titleUrl;
    private String remark;
    private String beginTime;
    private String endTime;
    private int urlType;
    private int isSkip;
    private int putStatus;

    public String getId() {
        return id;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getUrlType() {
        return urlType;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public int getPutStatus() {
        return putStatus;
    }
}
