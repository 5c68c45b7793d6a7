/*
 * Process-wide settings object reached through getInstance, which returns one static Config
 * created when the class loads. It gathers login credentials, gateway and server addresses and
 * ports, two token fields, the current gateway's identifiers, connection and change flags, and
 * per-category version counters. Each is read and written through plain accessors with no
 * validation. Callers share state only by going through getInstance; a Config built with new has
 * its own separate fields. No access is synchronized, so a value set on one thread has no
 * guaranteed visibility on another.
 */
package com.bw.smartlife.sdk.bean;

/**
 * 类描述：静态全局配置类
 */
public class Config {

    /**
     * The cache-mode constants are instance fields, not static, so they are read through an
     * instance such as getInstance().DATA_CACHE_DB; their values are 1 and 2.
     */
    public final int DATA_CACHE_DB = 1;// 数据缓存到本地
    public final int DATA_CACHE_MEMORY = 2; // 数据缓存到内存中

    /**
     * Created eagerly during class initialisation, so getInstance normally returns this object;
     * its null check builds a new one only if this field were null.
     */
    private static Config configuration = new Config();
    private String userName;
    private String passWord;
    private String localPassWord;
    /**
     * Starts as DATA_CACHE_MEMORY, value 2.
     */
    private int cacheModel = DATA_CACHE_MEMORY;
    /**
     * The gateway IP stays null and the port 0 until setGatewayIP and setGatewayPort are called,
     * so callers must check both before using them.
     */
    private String gatewayIP = null;
    private int gatewayPort;
    /**
     * gwToken and remoteToken are separate fields with their own accessors, and both start null.
     */
    private String gwToken;
    /**
     * Both change flags start false; their getters keep the field names, hence isLightIsChange and
     * isCurtainIsChange.
     */
    private boolean lightIsChange = false;
    private boolean curtainIsChange = false;
    /**
     * Starts at 0; this class defines no other values for it.
     */
    private int currentNetType = 0;
    /**
     * The server endpoint works like the gateway one: IP null and port 0 until set.
     */
    private String serverIP = null;
    private int serverPort;
    private String remoteToken;
    private boolean isNetChange = false; //网络状态是否改变
    private boolean isConnected = false;
    private boolean isChangeUser;
    private String openfirePWD = "OPENFIRE_PASSWORD";
    private boolean isNeedSendRegId;

    /**
     * defaultSn, currentSn and currentGwName all start null and are set independently, so nothing
     * here keeps currentSn in step with defaultSn.
     */
    private String defaultSn = null;
    private String currentSn;
    private String currentGwName;
    private String gatewayOpenfireACC = "root";
    //版本管理
    public int currentDeviceVer;
    public int currentRoomVer;
    public int currentSceneVer;
    public int currentLinkageVer;
    public int currentTimerVer;
    public int currentUserVer;
    /**
     * alarm_num has no accessor here; it is reached directly as a public field.
     */
    public int alarm_num;
    //数据管理
    private boolean isNeedUpdateData = false;

    private boolean isAdmin = false;
    private boolean isZoneGet = false;

    private boolean isForceLogout = false;
    private boolean isShow = false;
    /**
     * 第三方手机登陆token
     **/
    private String szToken;
    /**
     * 与上面的token对应的手机号码
     **/
    private String moblePhone;

    public boolean isShow() {
        return this.isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isNeedUpdateData() {
        return this.isNeedUpdateData;
    }

    public void setNeedUpdateData(boolean isNeedUpdateData) {
        this.isNeedUpdateData = isNeedUpdateData;
    }

    public static Config getInstance() {
        if (configuration == null) {
            configuration = new Config();
        }
        return configuration;
    }

    public String getMoblePhone() {
        return moblePhone;
    }

    public void setMoblePhone(String moblePhone) {
        this.moblePhone = moblePhone;
    }

    public String getSzToken() {
        return szToken;
    }

    public void setSzToken(String szToken) {
        this.szToken = szToken;
    }

    public boolean isNetChange() {
        return this.isNetChange;
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    public boolean isForceLogout() {
        return this.isForceLogout;
    }

    public void setForceLogout(boolean isForceLogout) {
        this.isForceLogout = isForceLogout;
    }


    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public void setNetChange(boolean isNetChange) {
        this.isNetChange = isNetChange;
    }

    public boolean isNeedSendRegId() {
        return this.isNeedSendRegId;
    }

    public void setNeedSendRegId(boolean isNeedSendRegId) {
        this.isNeedSendRegId = isNeedSendRegId;
    }

    public boolean isLightIsChange() {
        return this.lightIsChange;
    }

    public void setLightIsChange(boolean lightIsChange) {
        this.lightIsChange = lightIsChange;
    }

    public boolean isCurtainIsChange() {
        return this.curtainIsChange;
    }

    public void setCurtainIsChange(boolean curtainIsChange) {
        this.curtainIsChange = curtainIsChange;
    }

    public int getCurrentNetType() {
        return this.currentNetType;
    }

    public void setCurrentNetType(int currentNetType) {
        this.currentNetType = currentNetType;
    }

    public boolean isChangeUser() {
        return this.isChangeUser;
    }

    public void setChangeUser(boolean isChangeUser) {
        this.isChangeUser = isChangeUser;
    }

    public String getRemoteToken() {
        return this.remoteToken;
    }

    public void setRemoteToken(String remoteToken) {
        this.remoteToken = remoteToken;
    }

    public String getGwToken() {
        return this.gwToken;
    }

    public void setGwToken(String gwToken) {
        this.gwToken = gwToken;
    }

    public String getGatewayIP() {
        return this.gatewayIP;
    }

    public void setGatewayIP(String gatewayIP) {
        this.gatewayIP = gatewayIP;
    }

    public int getGatewayPort() {
        return this.gatewayPort;
    }

    public void setGatewayPort(int gatewayPort) {
        this.gatewayPort = gatewayPort;
    }

    public String getServerIP() {
        return this.serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public int getServerPort() {
        return this.serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getOpenfirePWD() {
        return this.openfirePWD;
    }

    public void setOpenfirePWD(String openfirePWD) {
        this.openfirePWD = openfirePWD;
    }

    public String getDefaultSn() {
        return this.defaultSn;
    }

    public void setDefaultSn(String defaultSn) {
        this.defaultSn = defaultSn;
    }

    public String getCurrentSn() {
        return this.currentSn;
    }

    public void setCurrentSn(String currentSn) {
        this.currentSn = currentSn;
    }

    public String getCurrentGwName() {
        return this.currentGwName;
    }

    public void setCurrentGwName(String currentGwName) {
        this.currentGwName = currentGwName;
    }

    public String getGatewayOpenfireACC() {
        return this.gatewayOpenfireACC;
    }

    public void setGatewayOpenfireACC(String gatewayOpenfireACC) {
        this.gatewayOpenfireACC = gatewayOpenfireACC;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return this.passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getLocalPassWord() {
        return this.localPassWord;
    }

    public void setLocalPassWord(String localPassWord) {
        this.localPassWord = localPassWord;
    }

    public boolean isAdmin() {
        return this.isAdmin;
    }

    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isZoneGet() {
        return this.isZoneGet;
    }

    public void setZoneGet(boolean isZoneGet) {
        this.isZoneGet = isZoneGet;
    }

    public int getCurrentDeviceVer() {
        return this.currentDeviceVer;
    }

    public void setCurrentDeviceVer(int currentDeviceVer) {
        this.currentDeviceVer = currentDeviceVer;
    }

    public int getCurrentRoomVer() {
        return this.currentRoomVer;
    }

    public void setCurrentRoomVer(int currentRoomVer) {
        this.currentRoomVer = currentRoomVer;
    }

    public int getCurrentSceneVer() {
        return this.currentSceneVer;
    }

    public void setCurrentSceneVer(int currentSceneVer) {
        this.currentSceneVer = currentSceneVer;
    }

    public int getCurrentTimerVer() {
        return this.currentTimerVer;
    }

    public void setCurrentTimerVer(int currentTimerVer) {
        this.currentTimerVer = currentTimerVer;
    }

    public int getCurrentLinkageVer() {
        return this.currentLinkageVer;
    }

    public void setCurrentLinkageVer(int currentLinkageVer) {
        this.currentLinkageVer = currentLinkageVer;
    }

    public int getCurrentUserVer() {
        return this.currentUserVer;
    }

    public void setCurrentUserVer(int currentUserVer) {
        this.currentUserVer = currentUserVer;
    }
}
