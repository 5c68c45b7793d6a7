/*
 * Contract for room commands. Add, edit and delete each take a whole Room object, delete included,
 * along with the credential strings, INettyClient and ResponseListener. All return void and may
 * throw JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public  interface IRoomDao {

    void cmd_room_add(String appId, String loginToken, String appSecret, String regId, Room room,
                      INettyClient client, ResponseListener rl) throws JSONException;

    void cmd_room_edit(String appId, String loginToken, String appSecret, String regId, Room editRoom,
                       INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Deletion takes the Room object, not an id.
     */
    void cmd_room_del(String appId, String loginToken, String appSecret, String regId, Room delRoom,
                      INettyClient client, ResponseListener rl) throws JSONException;

}
