/*
 * Checks that AppRegister is declared as a receiver for WeChat's refresh action, then sends that
 * broadcast so the receiver actually runs under Robolectric.
 */
package com.jalmetec.smartfamily;

import android.content.BroadcastReceiver;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    /** 24.5: WeChat's refresh broadcast reaches AppRegister, which registers the app with WeChat (absent here, so nothing more happens). */
    @Test
    public void weChatsRefreshBroadcastRegistersTheApp() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        boolean found = false;
        // Robolectric lists the receivers declared for the intent's action, and found turns true
        // if any of them is an AppRegister, whatever order they come in.
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh)) {
            found |= r instanceof AppRegister;
        }
        assertTrue(found);
        // Sending only queues delivery on the main looper. Idling it runs AppRegister's onReceive,
        // so the test fails here only if that throws.
        RuntimeEnvironment.getApplication().sendBroadcast(refresh);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
