/*
 * Turns the async HTTP library's JSON callbacks into ResponseListener2 calls. parseResponse
 * converts a successful body into the requested Info subclass with the Gson shared from
 * RequestHelper. The success and failure hooks then decide whether the listener gets onSuccess
 * with that object or onFailure with a CommandError. That error is parsed from the body or built
 * from the status and thrown error. With a null listener, responses are still parsed but reported
 * to no one.
 */
package com.cynonex.weiju.adapters;

import android.text.TextUtils;

import com.cynonex.weiju.Logger;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

import com.loopj.android.http.BaseJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class JsonResponseHandler<Result extends Info> extends BaseJsonHttpResponseHandler<Result> {

    protected final String tag = "weiju_sdk";

    private Class<Result> resultClass;

    private ResponseListener2<Result> listener;

    public JsonResponseHandler(Class<Result> resultClass, ResponseListener2<Result> listener) {
        this.resultClass = resultClass;
        this.listener = listener;
    }

    @Override
    protected Result parseResponse(String rawJson, boolean isFailure) throws Throwable {
        Result result = null;
        if (!TextUtils.isEmpty(rawJson)) {
            if (!isFailure) {
                Logger.debug(tag, "成功 "+rawJson);
                result = RequestHelper.gson.fromJson(rawJson, resultClass);
            } else {
                Logger.debug(tag, "失败 "+rawJson);
            }
        } else {
            Logger.debug(tag, "未知 "+rawJson);
        }
        return result;
    }

    /**
     * Only status 200 counts as success. Any other status that arrives on the success path, for
     * example 201, has its body parsed as a CommandError and is reported as a failure.
     */
    public void handleSuccess(int statusCode, Header[] headers, String rawJson, Result result) {
        if (listener != null) {
            if (statusCode==200) {
                // result may be null here when the body was empty.
                listener.onSuccess(result);

            } else {
                Logger.debug(tag, "failure_1 statusCode:"+statusCode+" rawJson:"+rawJson);
                CommandError commandError = RequestHelper.gson.fromJson(rawJson, CommandError.class);
                listener.onFailure(commandError);
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJson, Result result) {
        handleSuccess(statusCode, headers, rawJson, result);
    }

    /**
     * Failures are routed by what arrived: a parsed result, a body with status 400 or 500, a body
     * with another status, or no body at all. Each branch hands the listener one CommandError.
     */
    public void handleFailure(int statusCode, Header[] headers, Throwable throwable, String rawJson, Result result) {
        if (listener != null) {
            if (result != null) {
                CommandError commandError = RequestHelper.gson.fromJson(rawJson, CommandError.class);
                Logger.error(tag, "failure_2 statusCode:" + statusCode+" result code:"+commandError.getStatus()+" commandError:"+commandError.getMessage());
                listener.onFailure(commandError);

            } else {
                if (!TextUtils.isEmpty(rawJson)) {
                    // For 400 and 500 the body is expected to be a CommandError. If Gson throws,
                    // the error is rebuilt from the status and throwable instead, so a non-JSON
                    // 500 page still reaches the listener.
                    if (statusCode == 400 || statusCode == 500) {
                        Logger.debug(tag, "failure_3 statusCode:" + statusCode+" rawJson:"+rawJson);
                        CommandError commandError;
                        try {
                            commandError = RequestHelper.gson.fromJson(rawJson, CommandError.class);
                        } catch (Exception e) {
                            commandError = new CommandError();
                            commandError.setStatus(statusCode);
                            commandError.setException(throwable.getLocalizedMessage());
                            commandError.setMessage(throwable.getMessage());
                        }
                        listener.onFailure(commandError);
                    } else {
                        // Other statuses skip body parsing. For example, a 404 with an HTML body
                        // is reported as status 404 with the throwable's messages.
                        Logger.error(tag, "failure_4 statusCode:" + statusCode+" rawJson:"+rawJson+" throwable:"+throwable.getLocalizedMessage());
                        CommandError commandError = new CommandError();
                        commandError.setStatus(statusCode);
                        commandError.setException(throwable.getLocalizedMessage());
                        commandError.setMessage(throwable.getMessage());
                        listener.onFailure(commandError);
                    }
                } else {
                    // no response body: status 0 is reported as 1000001
                    if (statusCode == 0) {
                        statusCode = 1000001;
                    }
                    // These branches read throwable's messages, so they rely on the library
                    // supplying a non-null throwable.
                    Logger.error(tag, "failure_5 statusCode:" + statusCode+" rawJson:"+rawJson+" throwable:"+throwable.getLocalizedMessage());
                    CommandError commandError = new CommandError();
                    commandError.setStatus(statusCode);
                    commandError.setException(throwable.getLocalizedMessage());
                    commandError.setMessage(throwable.getMessage());
                    listener.onFailure(commandError);
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJson, Result result) {
        handleFailure(statusCode, headers, throwable, rawJson, result);
    }

}
