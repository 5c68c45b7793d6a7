package com.cynonex.voip.sdk;

/**
 * Stand-in for the VoIP SDK's error (com.cynonex.voip, a vendor SDK that no registry serves):
 * thrown when a sign-in or call step cannot be done.
 */
public class EVVoipException extends Exception {
    public EVVoipException(String message) {
        super(message);
    }
}
