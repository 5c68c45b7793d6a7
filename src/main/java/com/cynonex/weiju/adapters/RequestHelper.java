/*
 * Sends the SDK's HTTP calls. Each method builds a JSON body or a query string from a parameter
 * map and picks the shared client for the calling thread with the requested response timeout. It
 * then hands the library a new JsonResponseHandler for the expected Info class and listener, and
 * returns the library's RequestHandle.
 */
package com.cynonex.weiju.adapters;

import android.content.Context;
import android.os.Looper;

import com.cynonex.weiju.Logger;
import com.cynonex.weiju.info.Info;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.SyncHttpClient;

import java.util.Map;

import cz.msebera.android.httpclient.entity.StringEntity;
import org.json.JSONObject;

public final class RequestHelper {

    /**
     * One Gson instance serves all parsing in this package, including JsonResponseHandler's. Gson
     * is thread-safe, so callbacks from both clients can use it.
     */
    protected static final Gson gson = new Gson();

    private static AsyncHttpClient mainClient = new AsyncHttpClient();  //主线程 回调
    private static SyncHttpClient syncClient = new SyncHttpClient(); //异步线程 回调

    /**
     * Calls from the main thread use mainClient, calls from any other thread syncClient. Both
     * clients are shared statics, so responseTimeout is passed to the same instance on every call
     * from that kind of thread.
     */
    private static AsyncHttpClient selectClient(int responseTimeout){
        AsyncHttpClient client = null;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            client = mainClient;
        } else {
            client = syncClient;
        }
        client.setResponseTimeout(responseTimeout);
        return client;
    }

    protected static <Result extends Info> RequestHandle postJson(Context context, String url, Map<String, Object> aParams, int responseTimeout, Class<Result> resultClass, ResponseListener2<Result> listener) {
        // Map entries become top-level JSON fields. With a null or empty map the body is still
        // sent as "{}".
        JSONObject jsonParams = new JSONObject();
        StringEntity entity = null;
        try {
            if (aParams != null && !aParams.isEmpty()) {
                for (Map.Entry<String, Object> entry : aParams.entrySet()) {
                    jsonParams.put(entry.getKey(), entry.getValue());
                }
            }
            // If a value cannot be put into the JSON object, the exception is only printed. entity
            // then stays null and is passed to post unchanged.
            entity = new StringEntity(jsonParams.toString(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("weiju_sdk_http", "url:" + url + " body:" + jsonParams.toString());
        AsyncHttpClient client = selectClient(responseTimeout);
        return client.post(context, url, entity, "application/json", new JsonResponseHandler(resultClass, listener) );
    }

    protected static <Result extends Info> RequestHandle putJson(Context context, String url, Map<String, Object> aParams, int responseTimeout, Class<Result> resultClass, ResponseListener2<Result> listener) {
        JSONObject jsonParams = new JSONObject();
        StringEntity entity = null;
        // Unlike postJson, the entity is created only for a non-empty map. A null or empty map
        // therefore sends the PUT with a null entity rather than "{}".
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
        AsyncHttpClient client = selectClient(responseTimeout);
        return client.put(context, url, entity, "application/json", new JsonResponseHandler(resultClass, listener));
    }

    protected static <Result extends Info> RequestHandle getRequest(Context context, String url, Map<String, Object> aParams, int responseTimeout, Class<Result> resultClass, ResponseListener2<Result> listener) {
        if (aParams != null && !aParams.isEmpty()) {
            for (Map.Entry<String, Object> entry : aParams.entrySet()) {
                // Parameters are appended with "&", so url must already carry a query string:
                // "/p?a=1" with {b=2} becomes "/p?a=1&b=2". Keys and values go in as their
                // toString text without URL encoding.
                url += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        Logger.debug("weiju_sdk_http", "url:" + url );
        AsyncHttpClient client = selectClient(responseTimeout);
        return client.get(context, url, new JsonResponseHandler(resultClass, listener));
    }

    protected static <Result extends Info> RequestHandle deleteRequest(Context context, String url, Map<String, Object> aParams, int responseTimeout, Class<Result> resultClass, ResponseListener2<Result> listener) {
        if (aParams != null && !aParams.isEmpty()) {
            for (Map.Entry<String, Object> entry : aParams.entrySet()) {
                // Same query building as getRequest, so url likewise needs an existing query
                // string.
                url += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        Logger.debug("weiju_sdk_http", "url:" + url );
        AsyncHttpClient client = selectClient(responseTimeout);
        return client.delete(context, url, new JsonResponseHandler(resultClass, listener));
    }

}
