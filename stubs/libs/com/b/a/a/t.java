package com.b.a.a;

import com.loopj.android.http.RequestHandle;

/**
 * Stand-in for the shrunk loopj RequestHandle (com.b.a.a.t): wraps the served loopj 1.4.9 one.
 */
public class t {

    final RequestHandle handle;

    t(RequestHandle handle) {
        this.handle = handle;
    }
}
