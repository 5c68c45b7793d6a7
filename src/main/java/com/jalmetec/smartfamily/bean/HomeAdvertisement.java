package com.jalmetec.smartfamily.bean;

/**
 * The activity an advert leads to (obj of /h5Server/v1/CommunityActivities/expandActivitieDetail), read
 * by Gson.
 */
public class HomeAdvertisement {

    private String begintime;
    private String endtime;
    private String communityactivitiesrelationid;

    public String getBegintime() {
        return begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getCommunityactivitiesrelationid() {
        return communityactivitiesrelationid;
    }
}
