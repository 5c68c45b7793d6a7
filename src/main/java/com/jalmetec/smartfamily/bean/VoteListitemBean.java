/*
 * Gson fills one option by name and the getters only read it; itemCount and isVoted read 0, and
 * the text fields null, when the reply omits them.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A vote option (obj.voteItemVos[] of /h5Server/v1/CommunityActivities/expandVoteDetail), read by Gson.
 */
public class VoteListitemBean {

    private int id;
    private String propertyVal;
    private int itemCount;
    private String itemImgUrl;
    private int isVoted;

    public int getId() {
        return id;
    }

    public String getPropertyVal() {
        return propertyVal;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    public int getIsVoted() {
        return isVoted;
    }
}
