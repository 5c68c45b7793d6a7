package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the Meizu push channel's receiver (org.android.agoo.mezu, not served by any
 * registry here). The Meizu push service is not rebuilt: whatever it broadcasts is only logged.
 */
public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "Meizu push is not available here: " + intent);
    }
}
