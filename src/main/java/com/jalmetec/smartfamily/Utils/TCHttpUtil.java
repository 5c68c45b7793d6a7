/*
 * Sends HTTP requests through one shared AsyncHttpClient and reports results through two abstract
 * handler classes. TCHttpResponseHandler binds callbacks to the main looper and reduces the
 * library callbacks to a status code and a body. TCJsonArrayResponseHandler builds on it by
 * parsing the body as a JSONObject, or by turning any failure into a message string.
 * httpDownloadFile wraps a binary handler that writes the bytes to disk before it reports success.
 * cancelAllRequest aborts every request of the shared client, whoever started it.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * 网络请求工具类（loopj AsyncHttpClient）：JSON POST、文件上传和下载。
 * 回调都在主线程执行。
 */
public class TCHttpUtil {
    private static final String CONTENT_TYPE_JSON = "application/json";
    /**
     * One client for the whole app, so its settings and pending requests are shared by every
     * caller.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * POST JSON 文本，回调收到原始响应体
     */
    public static void httpPostJsonString(Context context, String url, String json, TCHttpResponseHandler handler) {
        LogUtil.d("POST " + url + " " + json);
        // The body is encoded as UTF-8 and labelled application/json. Callbacks reach the handler
        // on the main thread because of the TCHttpResponseHandler constructor.
        client.post(context, url, new StringEntity(json, "UTF-8"), CONTENT_TYPE_JSON, handler);
    }

    /**
     * POST JSON 对象，回调收到解析好的 JSONObject
     */
    public static void httpPostJsonStringjson(Context context, String url, JSONObject json, TCJsonArrayResponseHandler handler) {
        // Handing over a TCJsonArrayResponseHandler means the reply arrives parsed as a
        // JSONObject. A null json throws NullPointerException here before any request starts.
        httpPostJsonString(context, url, json.toString(), handler);
    }

    /**
     * 上传文件（multipart），params 里放文件字段
     */
    public static void httpUploadFile(String url, RequestParams params, TCHttpResponseHandler handler) {
        client.post(url, params, handler);
    }

    /**
     * 下载文件保存为 dir/fileName；allowedContentTypes 是允许的响应类型（正则）
     */
    public static void httpDownloadFile(Context context, String[] allowedContentTypes, String url, final String dir,
                                        final String fileName, final TCHttpResponseHandler handler) {
        // allowedContentTypes are matched as regular expressions against the response
        // Content-Type, and a mismatch ends in onFailure. The main looper makes the file write
        // below run on the UI thread.
        client.get(context, url, new BinaryHttpResponseHandler(allowedContentTypes, Looper.getMainLooper()) {
            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                handler.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                File file = new File(dir, fileName);
                // Creates dir and any missing parents. The result is not checked, so a folder that
                // cannot be made shows up as the IOException below.
                file.getParentFile().mkdirs();
                // Writes the whole body in one call and closes the stream even on error. An
                // IOException goes to onFailure with the HTTP status, and the return keeps
                // onSuccess from firing as well.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(binaryData);
                } catch (IOException e) {
                    handler.onFailure(statusCode, binaryData, e);
                    return;
                }
                // Reached only after the file is fully written and closed, so the handler can open
                // it at once.
                handler.onSuccess(statusCode, binaryData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                handler.onFailure(statusCode, binaryData, error);
            }
        });
    }

    /**
     * 取消所有请求（如取消下载）
     */
    public static void cancelAllRequest() {
        // Passing true interrupts requests already running, not only queued ones.
        client.cancelAllRequests(true);
    }

    /**
     * 响应回调：状态码和原始响应体。onStart / onProgress 可选重写
     */
    public abstract static class TCHttpResponseHandler extends AsyncHttpResponseHandler {

        /**
         * Binding to the main looper runs every callback on the UI thread, even when the handler
         * is created on a background thread.
         */
        public TCHttpResponseHandler() {
            super(Looper.getMainLooper());
        }

        public abstract void onSuccess(int statusCode, byte[] responseBody);

        public abstract void onFailure(int statusCode, byte[] responseBody, Throwable error);

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            onSuccess(statusCode, responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            onFailure(statusCode, responseBody, error);
        }
    }

    /**
     * 响应回调：响应体解析成 JSONObject；失败时给出响应内容或错误信息
     */
    public abstract static class TCJsonArrayResponseHandler extends TCHttpResponseHandler {

        public abstract void onSuccess(int statusCode, JSONObject response);

        public abstract void onFailure(int statusCode, String error);

        @Override
        public void onSuccess(int statusCode, byte[] responseBody) {
            JSONObject response;
            try {
                // A body that is empty or not a JSON object goes to onFailure with the parser's
                // message instead of to onSuccess.
                response = new JSONObject(new String(responseBody, "UTF-8"));
            } catch (JSONException | IOException e) {
                onFailure(statusCode, e.getMessage());
                return;
            }
            onSuccess(statusCode, response);
        }

        @Override
        public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
            // Prefers the server's body: status 500 with body "busy" gives "busy". Without a body
            // it gives the exception message, or "" when error is null. String.valueOf turns a
            // null message into "null".
            if (responseBody != null && responseBody.length > 0) {
                onFailure(statusCode, new String(responseBody));
            } else {
                onFailure(statusCode, error == null ? "" : String.valueOf(error.getMessage()));
            }
        }
    }
}
