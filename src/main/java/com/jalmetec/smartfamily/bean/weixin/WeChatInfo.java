package com.jalmetec.smartfamily.bean.weixin;

import java.io.Serializable;

/**
 * The WeChat account of a login (obj of /userAuth/services/login/weixin/code, obj.weixin of
 * /userAuth/services/login/login), read by Gson; handed on whole in an Intent.
 */
public class WeChatInfo implements Serializable {

    private String userId;
    private String token;
    private String mobilePhone;
    private String openId;
    private String unionId;
    private String nickName;
    private String headImgUrl;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
