/*
 * Holds state for the whole process: itself in a static field set in onCreate, the call account
 * and current call in public statics, the current user bean and one WebSocket client.
 * initWebSocket keeps at most one unclosed client for the saved user id. disConnectWebSocket
 * closes that client and clears the reference so a later initWebSocket builds a new one. addAlias
 * registers a push alias and only logs the result.
 */
package com.jalmetec.smartfamily;

import android.app.Application;
import android.text.TextUtils;

import com.cynonex.voip.sdk.EVVoipAccount;
import com.cynonex.voip.sdk.EVVoipCall;
import com.jalmetec.smartfamily.Utils.ApplicationHelper;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 全局Application：保存登录用户信息、云对讲账号和通话、推送别名与长连接
 */
public class MyApp extends Application {
    /**
     * Null until onCreate runs, so getMycontext returns null before the Application is created.
     */
    private static MyApp mycontext;
    /**
     * 云对讲登录后的账号和当前来电（YunVedioHelper / LookVedioActivity 读写）
     */
    public static EVVoipAccount evVoipAccount;
    public static EVVoipCall evVoipCall;
    /**
     * 当前登录用户，RequestUserInfo 获取后保存，未获取前为空对象
     */
    private UserInfoBean userInfoBean = new UserInfoBean();
    private WebSocketClient webSocketClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before ApplicationHelper.init so that anything reaching getMycontext during
        // init already sees this instance.
        mycontext = this;
        ApplicationHelper.getInstance().init(this);
    }

    public static MyApp getMycontext() {
        return mycontext;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * 友盟推送：给当前设备绑定别名（用户ID），服务端按别名推送
     */
    public void addAlias(final String alias, String type) {
        // The callback arrives later from PushAgent; success or failure is only logged, and
        // callers get nothing back.
        PushAgent.getInstance(this).addAlias(alias, type, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtil.i("addAlias " + alias + ": " + isSuccess + " " + message);
            }
        });
    }

    /**
     * 建立长连接：LONG_CONNECTION + 用户ID，收到的消息写入日志
     */
    public void initWebSocket() {
        String userId = SharePreferenceUtils.getAccessUserID();
        // Returns early while a client exists that is not closed, including one still connecting,
        // and when no user id is saved.
        if ((webSocketClient != null && !webSocketClient.isClosed()) || TextUtils.isEmpty(userId)) {
            return;
        }
        // The user id is appended to the base URL unchanged; URI.create throws
        // IllegalArgumentException if the result is not a valid URI.
        webSocketClient = new WebSocketClient(URI.create(ServerUrlUtils.LONG_CONNECTION + userId)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                LogUtil.i("WebSocket onOpen: " + handshake.getHttpStatus());
            }

            @Override
            public void onMessage(String message) {
                LogUtil.i("WebSocket onMessage: " + message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                LogUtil.i("WebSocket onClose: " + code + " " + reason);
            }

            @Override
            public void onError(Exception ex) {
                LogUtil.e("WebSocket onError: " + ex.getMessage());
            }
        };
        // connect() returns at once and runs the socket on its own thread, so these callbacks do
        // not run on the main thread.
        webSocketClient.connect();
    }

    /**
     * 断开长连接
     */
    public void disConnectWebSocket() {
        if (webSocketClient != null) {
            // Nulling right after close lets the next initWebSocket create a fresh client without
            // waiting for the close to finish.
            webSocketClient.close();
            webSocketClient = null;
        }
    }
}
