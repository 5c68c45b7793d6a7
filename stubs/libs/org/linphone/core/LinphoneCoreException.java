package org.linphone.core;

/**
 * Stand-in for the SIP library's error (org.linphone.core, old 3.x Java API, not served by any
 * registry here): thrown when the core cannot be created or an account cannot be added.
 */
public class LinphoneCoreException extends Exception {
    public LinphoneCoreException(String message) {
        super(message);
    }
}
