package com.sdk;

/**
 * Stand-in for the camera SDK's device information struct (NetDEV JNI side, a vendor SDK that no
 * registry serves). The app only passes it to NETDEV_LoginCloudDev and reads none of it.
 */
public class NETDEV_DEVICE_INFO_S {
}
