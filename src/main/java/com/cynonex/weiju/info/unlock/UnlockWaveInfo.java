/*
 * Read-only record of a wave with an int id, an audio URL and a type that is an int, unlike the
 * string type of UnlockInfo.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

public class UnlockWaveInfo extends Info {

    private int id;
    private int type;
    private String audio_url;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAudio_url() {
        return audio_url;
    }
}
