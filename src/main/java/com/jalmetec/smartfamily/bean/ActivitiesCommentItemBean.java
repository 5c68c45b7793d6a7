/*
 * Field names must match the JSON keys exactly, because values are set by field name. A key
 * missing from the reply leaves its getter returning null, and with no setters the values stay as
 * parsed.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A comment of a community activity (obj.commentsVos[] of
 * /h5Server/v1/CommunityActivities/expandActivitieDetail), read by Gson.
 */
public class ActivitiesCommentItemBean {

    private String userId;
    private String userNickName;
    private String title;
    private String comment;
    private String createTime;

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }
}
