/*
 * Holds one shared, lazily created list of video devices, which callers read through
 * getYdtDeviceInfos and change through add and remove methods keyed by deviceSn.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import java.util.ArrayList;
import java.util.List;

public class AccountInfo {  //单例模式，创建AccountInfo实例，即设备集合类  对AccountInfo类中内部数据做增删操作（单一职责）
    private static AccountInfo accountInfo=null;
    List<VedioDeviceInfo> mDeviceList;   //定义设备集合类

    private AccountInfo(){  //定义构造方法
        mDeviceList = new ArrayList<>();
    }

    public static AccountInfo getInstance(){ //获取accountinfo对象的静态方法
        if (accountInfo==null)
            accountInfo = new AccountInfo();
        return accountInfo;
    }

    /**
     * 获取设备集合
     * @return
     */
    public List<VedioDeviceInfo> getYdtDeviceInfos(){

        // Returns the live list itself, so changes made by callers alter the shared instance.
        return mDeviceList;
    }

    /**
     * Description: 向设备集合中添加单个设备数据
     * @param deviceInfo 设备实体类VedioDeviceInfo
     */
    public void addDeviceToList(VedioDeviceInfo deviceInfo){  //增——添加设备
        //首先根据 deviceSn 排除已有设备
        for (VedioDeviceInfo info : mDeviceList) {
            if (info.deviceSn.equals(deviceInfo.deviceSn)) return;
        }
        mDeviceList.add(deviceInfo);
    }

    /**
     * Description: 向设备集合中移除单个设备数据
     * @param deviceSn 设备的deviceSn
     */
    public void removeDeviceFromList(String deviceSn){   //删——删除设备
        for (VedioDeviceInfo info : mDeviceList) {
            if (info.deviceSn.equals(deviceSn)) {
                // Breaking right after remove is required: continuing a for-each over a list it
                // just changed throws ConcurrentModificationException. Only the first match is
                // removed.
                mDeviceList.remove(info);
                break;
            }
        }
    }


}
