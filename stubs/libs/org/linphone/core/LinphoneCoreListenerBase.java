package org.linphone.core;

/**
 * Stand-in for the SIP library's empty listener (org.linphone.core, old 3.x Java API, not served
 * by any registry here).
 */
public class LinphoneCoreListenerBase implements LinphoneCoreListener {
}
