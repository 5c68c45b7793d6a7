package org.linphone.core;

/**
 * Stand-in for the SIP core (org.linphone.core, old 3.x Java API, not served by any registry
 * here), with the members the app calls and addProxyConfig, through which a new account is saved.
 * The one implementation is made by LinphoneCoreFactory.
 */
public interface LinphoneCore {

    /** The SIP ports per transport; 0 means any free port, -1 that the transport is off. */
    class Transports {
        public int udp;
        public int tcp;
        public int tls;
    }

    void terminateAllCalls();

    void setUserAgent(String name, String version);

    PayloadType[] getAudioCodecs();

    PayloadType[] getVideoCodecs();

    boolean isPayloadTypeEnabled(PayloadType payloadType);

    void enableVideo(boolean enableCapture, boolean enableDisplay);

    void setRing(String path);

    void setRingback(String path);

    void setCallLogsDatabasePath(String path);

    void setCpuCount(int count);

    void migrateCallLogs();

    void iterate();

    void destroy();

    void setMaxCalls(int max);

    int getMaxCalls();

    Transports getSignalingTransportPorts();

    void setSignalingTransportPorts(Transports transports);

    LinphoneProxyConfig[] getProxyConfigList();

    void addProxyConfig(LinphoneProxyConfig proxyConfig) throws LinphoneCoreException;

    void removeProxyConfig(LinphoneProxyConfig proxyConfig);

    void setVideoDevice(int id);
}
