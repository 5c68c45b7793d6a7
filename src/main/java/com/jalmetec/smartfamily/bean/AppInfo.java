package com.jalmetec.smartfamily.bean;

/**
 * The newest app version (obj[] of /h5Server/v1/setting/appStore/newVersion), read by Gson.
 */
public class AppInfo {

    private int versionCode;
    private int force;
    private int appStore;

    public int getVersionCode() {
        return versionCode;
    }

    public int getForce() {
        return force;
    }

    public int getAppStore() {
        return appStore;
    }
}
