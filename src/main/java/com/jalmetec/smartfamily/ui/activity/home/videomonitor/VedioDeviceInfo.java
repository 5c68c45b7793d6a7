package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

/**
 * deviceSn is what AccountInfo matches for duplicates and removal, and toString returns it.
 */
public class VedioDeviceInfo {
    String deviceUser = "";
    String devicePsw = "";
    String deviceSn = "";//设备序列号
    String deviceId = "";//设备ID
    String deviceName = "";//设备名称
    String deviceLanIp = "";//设备局域网IP

    String vveyeId = "";//设备成为穿透设备后的虚拟nvrid
    int vveyeRemortPort = 0;//远程访问端口号

    int channelCount;//通道数

    String deviceDomain = "";//穿透域名
    int domainPort = 0;//穿透端口

    int deviceLanPort;//设备局域网访问的端口号

    boolean isOnline = false;//设备的在线状态

    public String smsIp = "";//Sms server ip address
    public int smsPort = 0;//Sms server port


    @Override
    public String toString() {
        return deviceSn;
    }
}
