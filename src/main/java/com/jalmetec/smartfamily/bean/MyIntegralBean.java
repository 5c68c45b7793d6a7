package com.jalmetec.smartfamily.bean;

/**
 * The user's credits (obj of /h5Server/v1/Integral/getMyIntegral), read by Gson.
 */
public class MyIntegralBean {

    private int codeNum;

    public int getCodeNum() {
        return codeNum;
    }
}
