/*
 * Describes one community activity: its identity, display text, picture, schedule strings, and two
 * integer codes for kind and state.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A community activity (obj.list[] of /h5Server/v1/CommunityActivities/getCommunityActivities),
 * read by Gson; handed on whole in an Intent.
 */
public class CommunityactivitiesListBean implements Serializable {

    private String id;
    /**
     * Separate from the text id; as an int it reads 0 when missing.
     */
    private int communityActivitiesRelationId;
    private String title;
    private String content;
    private String imageUrl;
    private int type;
    private int activityStatus;
    /**
     * Both times are strings as sent, so comparing or sorting them needs parsing first.
     */
    private String beginTime;
    private String endTime;
    private String promoter;

    public String getId() {
        return id;
    }

    public int getCommunityActivitiesRelationId() {
        return communityActivitiesRelationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPromoter() {
        return promoter;
    }
}
