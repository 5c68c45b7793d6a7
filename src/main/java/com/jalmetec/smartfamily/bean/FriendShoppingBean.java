package com.jalmetec.smartfamily.bean;

/**
 * A credit that a friend's purchase earned (obj.list[] of /h5Server/v1/invite/getBindDetailList), read
 * by Gson.
 */
public class FriendShoppingBean {

    private String typeName;
    private String codeNum;

    public String getTypeName() {
        return typeName;
    }

    public String getCodeNum() {
        return codeNum;
    }
}
