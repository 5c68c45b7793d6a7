package com.sdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the camera SDK's native side (NetDEV JNI, a vendor SDK that no registry serves).
 * The cloud, the recorder and the video renderer are not rebuilt: between NETDEV_Init and
 * NETDEV_UInit it signs in to the cloud and to a named device and opens a channel's live stream,
 * each answered with a handle that is not 0, or 0 for a failure (not initialised, a name missing,
 * an unknown handle, a channel below 1). No video is received.
 */
public class NetDEVSDK {
    public static int glpcloudID;
    public static int glpUserID;

    private static boolean initialised;
    private static int lastHandle;
    private static final Set<Integer> clouds = new HashSet<Integer>();
    private static final Set<Integer> devices = new HashSet<Integer>();
    /** Open live streams: play handle to the device handle it plays from. */
    private static final Map<Integer, Integer> streams = new HashMap<Integer, Integer>();

    private NetDEVSDK() {
    }

    public static synchronized boolean NETDEV_Init() {
        initialised = true;
        return true;
    }

    public static synchronized boolean NETDEV_UInit() {
        initialised = false;
        clouds.clear();
        devices.clear();
        streams.clear();
        return true;
    }

    public static synchronized int NETDEV_LoginCloud(String url, String userName, String password) {
        if (!initialised || TextUtils.isEmpty(url) || TextUtils.isEmpty(userName)) {
            return 0;
        }
        return add(clouds);
    }

    public static synchronized int NETDEV_LoginCloudDev(int cloudID, NETDEV_CLOUD_DEV_LOGIN_S loginInfo,
                                                        NETDEV_DEVICE_INFO_S deviceInfo) {
        if (!clouds.contains(cloudID) || loginInfo == null || TextUtils.isEmpty(loginInfo.szDeviceName)) {
            return 0;
        }
        return add(devices);
    }

    public static synchronized int NETDEV_RealPlay(int userID, NETDEV_PREVIEWINFO_S previewInfo) {
        if (!devices.contains(userID) || previewInfo == null || previewInfo.dwChannelID < 1) {
            return 0;
        }
        int playID = ++lastHandle;
        streams.put(playID, userID);
        return playID;
    }

    public static synchronized boolean NETDEV_StopRealPlay(int playID) {
        return streams.remove(playID) != null;
    }

    private static int add(Set<Integer> handles) {
        int handle = ++lastHandle;
        handles.add(handle);
        return handle;
    }
}
