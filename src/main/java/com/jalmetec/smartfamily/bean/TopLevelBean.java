package com.jalmetec.smartfamily.bean;

/**
 * A dry-cleaning class to book (obj[] of /h5Server/v1/Dry/dryCleanseClassifyVoList), read by Gson.
 */
public class TopLevelBean {

    private String classifyId;
    private String classifyName;
    private String image;

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getImage() {
        return image;
    }
}
