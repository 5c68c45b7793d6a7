package com.jalmetec.smartfamily.bean;

import java.util.List;

/**
 * A feedback of the user (obj.list[] of /h5Server/v1/Feedback/getUserFeedbackList), read by Gson.
 */
public class FeedbackBean {

    private int id;
    private String feedbackTitle;
    private String feedbackTime;
    private List<String> imageList;

    public int getId() {
        return id;
    }

    public String getFeedbackTitle() {
        return feedbackTitle;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
