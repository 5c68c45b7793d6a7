package org.linphone.core;

/**
 * Stand-in for the SIP library's event listener (org.linphone.core, old 3.x Java API, not served
 * by any registry here). The app listens to no event, so it declares none.
 */
public interface LinphoneCoreListener {
}
