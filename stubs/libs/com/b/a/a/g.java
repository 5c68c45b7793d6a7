package com.b.a.a;

import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Stand-in for the shrunk loopj BaseJsonHttpResponseHandler (com.b.a.a.g) of the org.apache.http
 * era: a served loopj 1.4.9 handler does the work and hands its callbacks on under the shrunk names,
 * with httpcore headers.
 */
public abstract class g<JSON_TYPE> {

    /** onSuccess. */
    public abstract void a(int statusCode, Header[] headers, String rawJson, JSON_TYPE response);

    /** onFailure. */
    public abstract void a(int statusCode, Header[] headers, Throwable throwable, String rawJson, JSON_TYPE errorResponse);

    /** parseResponse. */
    protected abstract JSON_TYPE b(String rawJson, boolean isFailure) throws Throwable;

    /** Made on the thread that sends the request: loopj answers on that thread's looper. */
    BaseJsonHttpResponseHandler<JSON_TYPE> handler() {
        return new BaseJsonHttpResponseHandler<JSON_TYPE>() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String rawJson, JSON_TYPE response) {
                g.this.a(statusCode, headers(headers), rawJson, response);
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, String rawJson, JSON_TYPE errorResponse) {
                g.this.a(statusCode, headers(headers), throwable, rawJson, errorResponse);
            }

            @Override
            protected JSON_TYPE parseResponse(String rawJson, boolean isFailure) throws Throwable {
                return g.this.b(rawJson, isFailure);
            }
        };
    }

    private static Header[] headers(cz.msebera.android.httpclient.Header[] headers) {
        if (headers == null) {
            return null;
        }
        Header[] result = new Header[headers.length];
        for (int i = 0; i < headers.length; i++) {
            result[i] = new BasicHeader(headers[i].getName(), headers[i].getValue());
        }
        return result;
    }
}
