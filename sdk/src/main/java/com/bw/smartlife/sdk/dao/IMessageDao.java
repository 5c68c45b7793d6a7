/*
 * Contract for message and push settings commands. Unlike most of the other DAOs, methods take
 * sessionId instead of loginToken and declare no JSONException. Mail calls omit regId. All return
 * void and reply through the ResponseListener.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

public interface IMessageDao {

    void cmd_get_email(String appId, String sessionId, String appSecret, INettyClient client, ResponseListener rl);

    /**
     * Takes a begin index, a count and a timestamp; the overload below takes a startId and an
     * endId, so the two are told apart by how many int arguments follow gatewayOrDevId.
     */
    void cmd_msg_query(String appId, String sessionId, String appSecret, String regId, String gatewayOrDevId, int begin, int count, int timestamp, INettyClient client, ResponseListener rl);

    void cmd_msg_query(String appId, String sessionId, String appSecret, String regId, String gatewayOrDevId, int startId, int endId, INettyClient client, ResponseListener rl);

    void cmd_msgpush_getconfig(String appId, String sessionId, String appSecret, String regId, String gatewayOrDevId, INettyClient client, ResponseListener rl);

    void cmd_msgpush_getsmsbalance(String appId, String sessionId, String appSecret, String regId, INettyClient client, ResponseListener rl);

    /**
     * Takes the push type plus hour, minute and second as separate ints.
     */
    void cmd_msgpush_setconfig(String appId, String sessionId, String appSecret, String regId, String gatewayOrDevId, int type, int hour, int minute, int second, INettyClient client, ResponseListener rl);

    /**
     * startId is a boxed Integer and may be passed as null.
     */
    void cmd_read_msgid_set(String appId, String sessionId, String appSecret, String regId, String gatewayOrDevId, Integer startId, INettyClient client, ResponseListener rl);

    /**
     * Takes only the mail string, with no regId.
     */
    void cmd_set_mail(String appId, String sessionId, String appSecret, String mail, INettyClient client, ResponseListener rl);

    void cmd_unread_num_get(String appId, String sessionId, String appSecret, String regId, String gatewayOrDevId, INettyClient client, ResponseListener rl);

}
