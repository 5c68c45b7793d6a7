/*
 * Carries a message with an int type, a join flag and a user id; each constructor sets at most one
 * field and leaves the others at 0, false or null.
 */
package com.jalmetec.smartfamily.bean;

public class EventBusMsgBean {
    private int type;
    private boolean isjoin;
    private String emUserId;

    public EventBusMsgBean(int type) {
        // type has no setter, so it can only be set here.
        this.type = type;}

    public int getType() {
        return type;
    }

    public EventBusMsgBean() {

    }

    public EventBusMsgBean(String emUserId) {
        this.emUserId = emUserId;
    }

    public void setIsjoin(boolean isjoin){
        this.isjoin = isjoin;
    }
    public void setEmUserId(String emUserId){
        this.emUserId = emUserId;
    }

    public boolean getIsjoin(){
        return isjoin;
    }
    public String getEmUserId(){
        return emUserId;
    }
}
