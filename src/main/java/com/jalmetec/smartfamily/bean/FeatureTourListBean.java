package com.jalmetec.smartfamily.bean;

/**
 * A feature tour entry.
 */
public class FeatureTourListBean {
}
