package com.cynonex.voip;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the VoIP SDK's config file helper (com.cynonex.voip, a vendor SDK that no registry
 * serves): names the user and the factory config files, in the app's files folder, that the SIP
 * core is created with.
 */
public class CynonexVoiprcConfig {
    private CynonexVoiprcConfig() {
    }

    public static String getDefaultConfig(Context context) {
        return new File(context.getFilesDir(), ".linphonerc").getAbsolutePath();
    }

    public static String getFactoryConfig(Context context) {
        return new File(context.getFilesDir(), "linphonerc").getAbsolutePath();
    }
}
