/*
 * Read-only holder for a wave's key in content, an audio URL and two long time bounds, effect_time
 * and expired_time, each exposed by its own getter.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

public class CreateUnlockFaceWaveInfo extends Info {

    /** The key that the wave carries. */
    private String content;
    private String audio_url;
    private long effect_time;
    private long expired_time;

    public String getContent() {
        return content;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public long getEffect_time() {
        return effect_time;
    }

    public long getExpired_time() {
        return expired_time;
    }
}
