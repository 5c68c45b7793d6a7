package com.jalmetec.smartfamily.bean;

/**
 * A repair type (obj.list[] of /h5Server/v1/Complain/getTaskTypeList), read by Gson.
 */
public class TypeBean {

    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
