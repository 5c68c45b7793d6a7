/*
 * Runs tasks either on a cached thread pool, which reuses idle threads and creates new ones
 * without a limit, or on the main thread by posting to a Handler bound to the main looper.
 */
package com.jalmetec.smartfamily.Utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程或主线程执行任务
 */
public class ThreadUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void doOnThread(Runnable task) {
        executor.execute(task);
    }

    public static void doOnUIThread(Runnable task) {
        mainHandler.post(task);
    }
}
