/*
 * Gson fills the fields by name and the getters only read them. Missing fields give null text, or
 * 0 for id and activityType; backgroundColour is kept as the raw text sent.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A promotion on the home page (obj[] of /h5Server/v1/home/getHomeActivity), read by Gson.
 */
public class SalePromotionBean {

    private int id;
    private String activityTitle;
    private int activityType;
    private String homeImageUrl;
    private String activityTopImageUrl;
    private String backgroundColour;

    public int getId() {
        return id;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getHomeImageUrl() {
        return homeImageUrl;
    }

    public String getActivityTopImageUrl() {
        return activityTopImageUrl;
    }

    public String getBackgroundColour() {
        return backgroundColour;
    }
}
