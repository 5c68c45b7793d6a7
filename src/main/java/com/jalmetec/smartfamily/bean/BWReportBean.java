/*
 * Serializable holder for three string message fields, msgId, msgName and msgClass, each set and
 * read through plain accessors; unset fields stay null.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class BWReportBean implements Serializable {

    private String msgId;
    private String msgName;
    private String msgClass;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public void setMsgClass(String msgClass) {
        this.msgClass = msgClass;
    }

    public void setMsgName(String msgName) {
        this.msgName = msgName;
    }

    public String getMsgClass() {
        return this.msgClass;
    }

    public String getMsgName() {
        return this.msgName;
    }
}
