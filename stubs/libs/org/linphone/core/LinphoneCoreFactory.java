package org.linphone.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the SIP library's factory (org.linphone.core, old 3.x Java API, not served by any
 * registry here). The SIP engine is not rebuilt: the core it creates keeps its settings and
 * accounts, places no call and sends nothing (see LinphoneCore).
 */
public class LinphoneCoreFactory {
    private static final LinphoneCoreFactory INSTANCE = new LinphoneCoreFactory();

    private String logCollectionPath;
    private boolean logCollection;
    private boolean debug;
    private String debugTag = "LinphoneCore";

    private LinphoneCoreFactory() {
    }

    public static LinphoneCoreFactory instance() {
        return INSTANCE;
    }

    public LinphoneCore createLinphoneCore(LinphoneCoreListener listener, String userConfig,
                                           String factoryConfig, Object userData, Object context)
            throws LinphoneCoreException {
        if (context == null) {
            throw new LinphoneCoreException("A context is needed to create the core");
        }
        debugLog("core created (user config " + userConfig + ", factory config " + factoryConfig
                + ", logs " + (logCollection ? logCollectionPath : "off") + ")");
        // The library builds its core on the native engine, loads the config files named here and
        // reports events to the listener. This core ignores the listener, both config files and
        // userData.
        return new Core();
    }

    public void setLogCollectionPath(String path) {
        logCollectionPath = path;
    }

    /**
     * The library writes its logs to files under the collection path. Here the flag and the path
     * only appear in the creation message.
     */
    public void enableLogCollection(boolean enable) {
        logCollection = enable;
    }

    public void setDebugMode(boolean enable, String tag) {
        debug = enable;
        debugTag = tag;
    }

    private void debugLog(String message) {
        if (debug) {
            Log.d(debugTag, message);
        }
    }

    /** The core: settings and accounts in memory; with no calls, terminating and iterating do nothing. */
    private class Core implements LinphoneCore {
        /**
         * These codec lists are fixed. The library lists the codecs its engine was built with.
         */
        private final PayloadType[] audioCodecs = {new PayloadType("opus", 48000),
                new PayloadType("PCMU", 8000), new PayloadType("PCMA", 8000)};
        private final PayloadType[] videoCodecs = {new PayloadType("VP8", 90000),
                new PayloadType("H264", 90000)};
        private final List<LinphoneProxyConfig> proxyConfigs = new ArrayList<LinphoneProxyConfig>();
        private final Transports transports = new Transports();
        private int maxCalls = 5;
        private boolean destroyed;

        @Override
        public void terminateAllCalls() {
        }

        @Override
        public void setUserAgent(String name, String version) {
            debugLog("user agent " + name + "/" + version);
        }

        @Override
        public PayloadType[] getAudioCodecs() {
            return audioCodecs.clone();
        }

        @Override
        public PayloadType[] getVideoCodecs() {
            return videoCodecs.clone();
        }

        @Override
        public boolean isPayloadTypeEnabled(PayloadType payloadType) {
            // This stub keeps no per-codec flag, so every listed codec counts as enabled. The
            // library answers from each codec's own setting, which can be switched off.
            return Arrays.asList(audioCodecs).contains(payloadType) || Arrays.asList(videoCodecs).contains(payloadType);
        }

        @Override
        public void enableVideo(boolean enableCapture, boolean enableDisplay) {
            debugLog("video capture " + enableCapture + ", display " + enableDisplay);
        }

        @Override
        public void setRing(String path) {
            debugLog("ring " + path);
        }

        @Override
        public void setRingback(String path) {
            debugLog("ringback " + path);
        }

        @Override
        public void setCallLogsDatabasePath(String path) {
            debugLog("call logs " + path);
        }

        @Override
        public void setCpuCount(int count) {
            debugLog("cpus " + count);
        }

        @Override
        public void migrateCallLogs() {
        }

        @Override
        public void iterate() {
        }

        @Override
        public synchronized void destroy() {
            destroyed = true;
            proxyConfigs.clear();
        }

        @Override
        public synchronized void setMaxCalls(int max) {
            maxCalls = max;
        }

        @Override
        public synchronized int getMaxCalls() {
            return maxCalls;
        }

        @Override
        public synchronized Transports getSignalingTransportPorts() {
            Transports copy = new Transports();
            copy.udp = transports.udp;
            copy.tcp = transports.tcp;
            copy.tls = transports.tls;
            return copy;
        }

        @Override
        public synchronized void setSignalingTransportPorts(Transports ports) {
            transports.udp = ports.udp;
            transports.tcp = ports.tcp;
            transports.tls = ports.tls;
        }

        @Override
        public synchronized LinphoneProxyConfig[] getProxyConfigList() {
            return proxyConfigs.toArray(new LinphoneProxyConfig[0]);
        }

        @Override
        public synchronized void addProxyConfig(LinphoneProxyConfig proxyConfig) throws LinphoneCoreException {
            if (destroyed) {
                throw new LinphoneCoreException("The core is destroyed");
            }
            proxyConfigs.add(proxyConfig);
            debugLog("account added: " + proxyConfig);
        }

        @Override
        public synchronized void removeProxyConfig(LinphoneProxyConfig proxyConfig) {
            proxyConfigs.remove(proxyConfig);
        }

        @Override
        public void setVideoDevice(int id) {
            debugLog("video device " + id);
        }
    }
}
