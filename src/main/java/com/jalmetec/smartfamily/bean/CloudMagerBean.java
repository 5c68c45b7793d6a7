package com.jalmetec.smartfamily.bean;

/**
 * An intercom call target: manager, door keeper or unit camera (busObject[] of
 * /community.manage-app/communityClient/app/adminListExt and the like), read by Gson.
 */
public class CloudMagerBean {

    private String callClientId;
    private String gatewayName;

    public String getCallClientId() {
        return callClientId;
    }

    public String getGatewayName() {
        return gatewayName;
    }
}
