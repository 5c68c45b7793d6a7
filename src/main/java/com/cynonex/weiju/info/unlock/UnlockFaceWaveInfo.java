/*
 * Holds one audio URL string, readable through its getter only.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

public class UnlockFaceWaveInfo extends Info {

    private String audio_url;

    public String getAudio_url() {
        return audio_url;
    }
}
