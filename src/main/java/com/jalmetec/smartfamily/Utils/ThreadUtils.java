package com.jalmetec.smartfamily.Utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, and hands results back to it.
 */
public class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void doOnThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void doOnUIThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
