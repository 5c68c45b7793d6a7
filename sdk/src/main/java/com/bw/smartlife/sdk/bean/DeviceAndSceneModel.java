/*
 * Groups a scene model, a device model and an int flag in public, unchecked fields.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * @类描述 场景或设备的bean
 */
public class DeviceAndSceneModel implements Serializable{

    public SceneModel mScene;
    public DeviceModel mDev;
    public int SceneOrDeviceFlag;
}
