/*
 * Holds one invited friend: a numeric id, who was invited, and integer codes for the kind of
 * invitee and the state of the invitation.
 */
package com.jalmetec.smartfamily.bean;

/**
 * An invited friend (obj.list[] of /h5Server/v1/invite/getInviteInfoList), read by Gson.
 */
public class FriendBean {

    private int id;
    private String invitee;
    private int inviteeType;
    private int status;

    public int getId() {
        return id;
    }

    public String getInvitee() {
        return invitee;
    }

    public int getInviteeType() {
        return inviteeType;
    }

    public int getStatus() {
        return status;
    }
}
