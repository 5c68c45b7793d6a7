/*
 * Static helpers for the intercom screen. getQueryMap splits a scanned URL's query into parameters
 * for the bind and unlock flows. initVoip fetches VoIP account details, logs in, stores the
 * account in MyApp.evVoipAccount, then notifies the single callback registered through
 * setVoipAccountStateCallback.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.text.TextUtils;
import android.widget.Toast;

import com.cynonex.voip.sdk.EVVoipException;
import com.cynonex.voip.sdk.EVVoipManager;
import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.voip.ObtainVoipInfoCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.voip.VoipInfo;
import com.jalmetec.smartfamily.MyApp;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 依维视云对讲Helper
 */

public class YunVedioHelper {

    /**
     * 在URL中获取参数
     */
    public static Map<String, String> getQueryMap(String url) {
        // Example: a URL ending "?type=1&str=ab" gives {type=1, str=ab}. "a=" and "a" both map a
        // to an empty string, "a=b=c" keeps only b, empty segments from "&&" are skipped, and a
        // repeated key keeps its last value. A URL with no query, or one java.net.URL cannot
        // parse, returns null.
        try {
            URL u = new URL(url);
            String query = u.getQuery();
            if (query == null) {//没有参数
                return null;
            }
            String[] params = query.split("&");
            Map<String, String> map = new HashMap<>(params.length);
            for (String param : params) {
                if (!TextUtils.isEmpty(param)) {
                    String[] paramS = param.split("=", -1);
                    map.put(paramS[0], paramS.length > 1 ? paramS[1] : "");
                }
            }
            return map;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取Voip信息并登录Voip
     */
    public static void initVoip() {
        ObtainVoipInfoCommand obtainVoipInfoCommand = new ObtainVoipInfoCommand(MyApp.getMycontext());
        InfoCallback<VoipInfo> callback = new InfoCallback<VoipInfo>() {
            @Override
            public void onSuccess(VoipInfo voipInfo) {
                // The server's account details are passed straight into login.
                initVoipAccount(voipInfo.getUsername(), voipInfo.getPassword(), "", voipInfo.getDomain(), voipInfo.getPort());

            }

            @Override
            public void onFailure(CommandError error) {
                Toast.makeText(MyApp.getMycontext(), "申请Voip信息失败 错误码 " + error.getStatus() + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
        obtainVoipInfoCommand.setCallback(callback);
        WeijuManage.execute(obtainVoipInfoCommand);

    }

    /**
     * 登录Voip
     */
    private static void initVoipAccount(String username, String password, String configpath, String domain, int port) {
        try {
            // If the manager reports not ready, nothing happens: no login, no callback and no
            // toast.
            if (EVVoipManager.isReadly()) {
                MyApp.evVoipAccount = EVVoipManager.login(username, password, configpath, domain, port);
                // Fires only after the account field is set, so the listener can register on
                // MyApp.evVoipAccount.
                if (callback != null) {
                    callback.callBack();
                }
            }
        } catch (EVVoipException e) {
            e.printStackTrace();
            Toast.makeText(MyApp.getMycontext(), "Voip登录失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * A single static slot. Each registration replaces the previous listener, which is held until
     * replaced.
     */
    private static VoipAccountStateCallback callback;

    /**
     * 登录Voip结果
     */
    public static void setVoipAccountStateCallback(VoipAccountStateCallback callback) {
        YunVedioHelper.callback = callback;
    }


    /**
     * Voip账号登录后回调
     */
    public interface VoipAccountStateCallback {
        public void callBack();
    }
}
