package com.jalmetec.smartfamily.bean;

/**
 * A credits rule (obj.list[] of /h5Server/v1/Integral/getIntegralRule), read by Gson; status 1 is on.
 */
public class NengDouRuleBean {

    private int id;
    private int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
