package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's result listener (cn.sharesdk, not served by any registry here): told
 * whether a share completed, failed or was cancelled.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
