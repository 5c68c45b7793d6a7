/*
 * Gson fills the four fields by name and the getters only read them; a record missing a field
 * leaves it null or 0.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A repair request (obj.list[] of /h5Server/v1/Complain/getComplainInfo), read by Gson.
 */
public class RecordRepairsListItemBean {

    private int id;
    private String title;
    private int status;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
