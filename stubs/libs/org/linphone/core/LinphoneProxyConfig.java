package org.linphone.core;

/**
 * Stand-in for a SIP account of the core (org.linphone.core, old 3.x Java API, not served by any
 * registry here). The app only lists and removes them, so it declares no member.
 */
public interface LinphoneProxyConfig {
}
