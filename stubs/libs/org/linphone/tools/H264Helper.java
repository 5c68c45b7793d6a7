package org.linphone.tools;

import org.linphone.core.LinphoneCore;

/**
 * Stand-in for the SIP library's H.264 helper (org.linphone.tools, old 3.x Java API, not served by
 * any registry here): records which H.264 encoder the core is to use. The core here encodes no
 * video, so the choice changes nothing else.
 */
public class H264Helper {
    public static String MODE_OPENH264 = "OpenH264";

    private static String mode;

    private H264Helper() {
    }

    public static void setH264Mode(String newMode, LinphoneCore core) {
        if (core != null) {
            mode = newMode;
        }
    }
}
