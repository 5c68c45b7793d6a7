/*
 * Holds one convenience service's display data and contact details, all as read-only strings.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A convenience service (obj.list[] of /h5Server/v1/ConServices/getConvenienceServicesList),
 * read by Gson; handed on whole in an Intent.
 */
public class ConveniencePhoneItemBean implements Serializable {

    private String id;
    private String title;
    private String imgUrl;
    /**
     * Raw text as sent, not validated here; null when absent.
     */
    private String servicePhone;
    /**
     * Free-form hours text, never parsed here.
     */
    private String serviceTime;
    private String address;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }
}
