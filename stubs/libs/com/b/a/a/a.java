package com.b.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import org.apache.http.HttpEntity;

/**
 * Stand-in for the shrunk loopj AsyncHttpClient (com.b.a.a.a) of the org.apache.http era: hands on
 * to the served loopj 1.4.9 client, turning the httpcore entity into loopj's own.
 */
public class a {

    private final AsyncHttpClient client;

    public a() {
        this(new AsyncHttpClient());
    }

    a(AsyncHttpClient client) {
        this.client = client;
    }

    /** Response timeout in milliseconds. */
    public void a(int timeout) {
        client.setResponseTimeout(timeout);
    }

    /** POST. */
    public t a(Context context, String url, HttpEntity entity, String contentType, g handler) {
        return new t(client.post(context, url, entity(entity), contentType, handler.handler()));
    }

    /** PUT. */
    public t b(Context context, String url, HttpEntity entity, String contentType, g handler) {
        return new t(client.put(context, url, entity(entity), contentType, handler.handler()));
    }

    /** GET. */
    public t a(Context context, String url, g handler) {
        return new t(client.get(context, url, handler.handler()));
    }

    /** DELETE. */
    public t b(Context context, String url, g handler) {
        return new t(client.delete(context, url, handler.handler()));
    }

    private static ByteArrayEntity entity(HttpEntity entity) {
        if (entity == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            entity.writeTo(out);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return new ByteArrayEntity(out.toByteArray());
    }
}
