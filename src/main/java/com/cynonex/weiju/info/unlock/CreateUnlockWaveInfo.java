package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

public class CreateUnlockWaveInfo extends Info {

    /** The key that the wave carries. */
    private String content;

    public String getContent() {
        return content;
    }
}
