package com.cynonex.weiju.adapters;

import android.content.Context;

import com.cynonex.weiju.Logger;
import com.cynonex.weiju.info.Info;

import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Builds requests and routes every response through JsonResponseHandler, which parses into
 * resultClass and reports to the listener.
 */
public final class RequestHelper {

    protected static final com.a.a.j gson = new com.a.a.j();

    private static com.b.a.a.a mainClient = new com.b.a.a.a();  //主线程 回调
    private static com.b.a.a.x asyncClient = new com.b.a.a.x(); //异步线程 回调

    /**
     * Thread id 1 is taken as the main thread. Both clients are shared statics, so responseTimeout
     * is passed to the same instance on every call from that kind of thread.
     */
    private static com.b.a.a.a selectClient(int responseTimeout){
        com.b.a.a.a client = null;
        if (Thread.currentThread().getId()==1) {
            client = mainClient;
        } else {
            client = asyncClient;
        }
        client.a(responseTimeout);
        return client;
    }

    /**
     * Null or empty params send "{}". If building the entity throws, entity stays null and the
     * request is still sent.
     */
    protected static <Result extends Info> com.b.a.a.t postJson(Context context, String url, Map<String, Object> aParams, int responseTimeout, Class<Result> resultClass, ResponseListener2<Result> listener) {
        JSONObject jsonParams = new JSONObject();
        StringEntity entity = null;
        try {
            if (aParams != null && !aParams.isEmpty()) {
                for (Map.Entry<String, Object> entry : aParams.entrySet()) {
                    jsonParams.put(entry.getKey(), entry.getValue());
                }
            }
            entity = new StringEntity(jsonParams.toString(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("weiju_sdk_http", "url:" + url + " body:" + jsonParams.toString());
        com.b.a.a.a client = selectClient(responseTimeout);
        return client.a(context, url, entity, "application/json", new JsonResponseHandler(resultClass, listener) );
    }

    /**
     * Unlike postJson, null or empty params leave entity null instead of sending "{}".
     */
    protected static <Result extends Info> com.b.a.a.t putJson(Context context, String url, Map<String, Object> aParams, int responseTimeout, Class<Result> resultClass, ResponseListener2<Result> listener) {
        JSONObject jsonParams = new JSONObject();
        StringEntity entity = null;
        if (aParams != null && !aParams.isEmpty()) {
            try {
                for (Map.Entry<String, Object> entry : aParams.entrySet()) {
                    jsonParams.put(entry.getKey(), entry.getValue());
                }
                entity = new StringEntity(jsonParams.toString(), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.debug("weiju_sdk_http", "url:" + url + " body:" + jsonParams.toString());
        com.b.a.a.a client = selectClient(responseTimeout);
        return client.b(context, url, entity, "application/json", new JsonResponseHandler(resultClass, listener));
    }

    /**
     * Each param is appended as "&key=value" as given, so url must already hold a "?" and values
     * must be URL-safe. Example: "/x?a=1" with {b=2} becomes "/x?a=1&b=2".
     */
    protected static <Result extends Info> com.b.a.a.t getRequest(Context context, String url, Map<String, Object> aParams, int responseTimeout, Class<Result> resultClass, ResponseListener2<Result> listener) {
        if (aParams != null && !aParams.isEmpty()) {
            for (Map.Entry<String, Object> entry : aParams.entrySet()) {
                url += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        Logger.debug("weiju_sdk_http", "url:" + url );
        com.b.a.a.a client = selectClient(responseTimeout);
        return client.a(context, url, new JsonResponseHandler(resultClass, listener));
    }

    /**
     * The query is built exactly as in getRequest.
     */
    protected static <Result extends Info> com.b.a.a.t deleteRequest(Context context, String url, Map<String, Object> aParams, int responseTimeout, Class<Result> resultClass, ResponseListener2<Result> listener) {
        if (aParams != null && !aParams.isEmpty()) {
            for (Map.Entry<String, Object> entry : aParams.entrySet()) {
                url += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        Logger.debug("weiju_sdk_http", "url:" + url );
        com.b.a.a.a client = selectClient(responseTimeout);
        return client.b(context, url, new JsonResponseHandler(resultClass, listener));
    }

}
