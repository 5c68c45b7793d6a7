package org.linphone;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the SIP library's main-thread helper (org.linphone, old 3.x Java API, not served by
 * any registry here): runs the given work on the main thread.
 */
public class UIThreadDispatcher {
    private UIThreadDispatcher() {
    }

    public static void dispatch(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
