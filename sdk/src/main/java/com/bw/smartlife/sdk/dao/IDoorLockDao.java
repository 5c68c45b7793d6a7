package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

/**
 * Unlike most DAOs here, these methods take sessionId instead of loginToken and declare no
 * JSONException. Implementations cannot throw that checked exception, so they must handle JSON
 * errors inside.
 */
public interface IDoorLockDao {
    
    /**
     * 添加門鎖用戶
     * 
     * @param appId
     * @param sessionId
     * @param appSecret
     * @param regId
     * @param doorLockID
     * @param isForce
     * @param client
     * @param rl
     */
    void cmd_gateway_dl_id_add(String appId, String sessionId, String appSecret, String regId, DoorLockID doorLockID,
            boolean isForce, INettyClient client, ResponseListener rl);
    
    /**
     * 刪除門鎖用戶
     * 
     * @param appId
     * @param sessionId
     * @param appSecret
     * @param regId
     * @param doorLockID
     * @param client
     * @param rl
     */
    void cmd_gateway_dl_id_del(String appId, String sessionId, String appSecret, String regId, DoorLockID doorLockID,
            INettyClient client, ResponseListener rl);
    
    
    /**
     * 編輯門鎖用戶
     * 
     * @param appId
     * @param sessionId
     * @param appSecret
     * @param regId
     * @param doorLockID
     * @param client
     * @param rl
     */
    void cmd_gateway_dl_id_edit(String appId, String sessionId, String appSecret, String regId, DoorLockID doorLockID,
            INettyClient client, ResponseListener rl);
    
    /**
     * 查詢門鎖用戶
     * 
     * @param appId
     * @param sessionId
     * @param appSecret
     * @param regId
     * @param id
     * @param client
     * @param rl
     */
    void cmd_gateway_dl_id_query(String appId, String sessionId, String appSecret, String regId, int id,
            INettyClient client, ResponseListener rl);
}
