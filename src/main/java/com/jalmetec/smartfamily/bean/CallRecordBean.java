/*
 * Carries one call entry as a start time, an object name, a call type and an answer flag, each
 * through a plain getter and setter.
 */
package com.jalmetec.smartfamily.bean;

public class CallRecordBean {

    private String startTime;
    private String objName;
    private String callType;
    /**
     * Stored as an int, so an unset value reads as 0; no values are checked.
     */
    private int isAnswer;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }
}
