package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (com.mob, the share service's base, not served by any registry here). The
 * app never initialises it with a context, so it holds none and getContext() answers null.
 */
public class MobSDK {
    private MobSDK() {
    }

    public static Context getContext() {
        return null;
    }
}
