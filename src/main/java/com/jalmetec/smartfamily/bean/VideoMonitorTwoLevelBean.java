package com.jalmetec.smartfamily.bean;

/**
 * A camera place (result.resultList[].childNvrBaseInfoVo[] of
 * /h5clientserver/services/nvrBaseInfoServer/queryNvrSecondPageList), read by Gson.
 */
public class VideoMonitorTwoLevelBean {

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
