package com.b.a.a;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.SyncHttpClient;

import org.apache.http.HttpEntity;

/**
 * Stand-in for the shrunk loopj SyncHttpClient (com.b.a.a.x): the served loopj 1.4.9 one, which
 * runs each request and its callbacks on the calling thread. Its callers take thread id 1 for the
 * main thread, as it is on a device; where the main thread has another id (under Robolectric), a
 * request made on the main thread goes to the main-thread client instead, as it would on a device.
 */
public class x extends a {

    private final a onMain = new a();

    public x() {
        super(new SyncHttpClient());
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void a(int timeout) {
        super.a(timeout);
        onMain.a(timeout);
    }

    @Override
    public t a(Context context, String url, HttpEntity entity, String contentType, g handler) {
        return onMainThread() ? onMain.a(context, url, entity, contentType, handler) : super.a(context, url, entity, contentType, handler);
    }

    @Override
    public t b(Context context, String url, HttpEntity entity, String contentType, g handler) {
        return onMainThread() ? onMain.b(context, url, entity, contentType, handler) : super.b(context, url, entity, contentType, handler);
    }

    @Override
    public t a(Context context, String url, g handler) {
        return onMainThread() ? onMain.a(context, url, handler) : super.a(context, url, handler);
    }

    @Override
    public t b(Context context, String url, g handler) {
        return onMainThread() ? onMain.b(context, url, handler) : super.b(context, url, handler);
    }
}
