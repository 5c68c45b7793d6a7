package com.cynonex.voip.sdk;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the VoIP SDK's sound file names (com.cynonex.voip, a vendor SDK that no registry
 * serves): the ring tone and the ring-back tone, in the app's files folder.
 */
public class EVVoipConstants {
    private EVVoipConstants() {
    }

    public static String getRinging(Context context) {
        return new File(context.getFilesDir(), "ring.wav").getAbsolutePath();
    }

    public static String getCalling(Context context) {
        return new File(context.getFilesDir(), "ringback.wav").getAbsolutePath();
    }
}
