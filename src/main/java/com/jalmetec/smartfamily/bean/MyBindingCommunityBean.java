package com.jalmetec.smartfamily.bean;

/**
 * The community that GarrisonBindingAdapter binds to.
 */
public class MyBindingCommunityBean {
}
