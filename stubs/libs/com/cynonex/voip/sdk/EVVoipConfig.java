package com.cynonex.voip.sdk;

/**
 * Stand-in for the VoIP SDK's settings (com.cynonex.voip, a vendor SDK that no registry serves):
 * holds whether debug logging is on.
 */
public class EVVoipConfig {
    private static boolean debugEnabled;

    private EVVoipConfig() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
