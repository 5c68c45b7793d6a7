package org.linphone.core;

/**
 * Stand-in for a codec of the SIP core (org.linphone.core, old 3.x Java API, not served by any
 * registry here): its MIME name and clock rate.
 */
public class PayloadType {
    private final String mime;
    private final int rate;

    PayloadType(String mime, int rate) {
        this.mime = mime;
        this.rate = rate;
    }

    public String getMime() {
        return mime;
    }

    public int getRate() {
        return rate;
    }
}
