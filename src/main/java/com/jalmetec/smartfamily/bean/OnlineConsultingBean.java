package com.jalmetec.smartfamily.bean;

/**
 * A question and its answer (obj.list[] of /h5Server/v1/ConServices/getOnlineConsultList), read by Gson.
 */
public class OnlineConsultingBean {

    private String consultIssue;
    private String instructions;

    public String getConsultIssue() {
        return consultIssue;
    }

    public String getInstructions() {
        return instructions;
    }
}
