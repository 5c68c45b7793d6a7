/*
 * Keeps an Android ImageView together with two text values, a state and a device attribute.
 */
package com.jalmetec.smartfamily.bean;

import android.widget.ImageView;

public class CurtainImageViewBean {

    /**
     * Holds a strong reference to the view, so an instance kept alive also keeps that view alive.
     */
    private ImageView imageView;

    private String state;
    private String device_attr;

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDevice_attr(String device_attr) {
        this.device_attr = device_attr;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getState() {
        return state;
    }

    public String getDevice_attr() {
        return device_attr;
    }
}
