package com.b.a.a;

import com.loopj.android.http.SyncHttpClient;

/**
 * Stand-in for the shrunk loopj SyncHttpClient (com.b.a.a.x): the served loopj 1.4.9 one, which
 * runs each request and its callbacks on the calling thread.
 */
public class x extends a {

    public x() {
        super(new SyncHttpClient());
    }
}
