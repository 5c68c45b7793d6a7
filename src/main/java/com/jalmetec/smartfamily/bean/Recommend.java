/*
 * Holds one recommendation, filled either reflectively or through the four-value constructor.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A recommendation (obj.list[] of /h5Server/v1/Recommend/getRecommendInfo), read by Gson.
 */
public class Recommend {

    private int id;
    private String imgUrl;
    private String title;
    private String recommendRemark;
    private String updateTime;

    /**
     * Lets reflective readers create the object before they set its fields.
     */
    public Recommend() {
    }

    /**
     * Sets only image, title, time and id; recommendRemark stays null.
     */
    public Recommend(String imgUrl, String title, String updateTime, int id) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.updateTime = updateTime;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getRecommendRemark() {
        return recommendRemark;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
