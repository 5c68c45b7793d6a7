package com.jalmetec.smartfamily.bean.weixin;

/**
 * The answer of WeChat to an authorisation, posted on the EventBus by WXEntryActivity: type 1 is a
 * login, code the authorisation code to exchange.
 */
public class WeiXinBean {

    private int type;
    private int errCode;
    private String code;

    public WeiXinBean(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
