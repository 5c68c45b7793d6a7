/*
 * Checks that the application's receivers for the Meizu push message action include
 * MeizuTestReceiver. It then sends that broadcast and idles the main looper so the receiver runs;
 * handling must not throw.
 */
package com.jalmetec.smartfamily.umeng;

import android.content.BroadcastReceiver;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeizuTestReceiverTest {

    /** 24.2: the Meizu push service's message broadcast reaches the app's receiver (the service itself is a device's). */
    @Test
    public void meizuPushMessagesReachTheReceiver() {
        Intent pushed = new Intent("com.meizu.flyme.push.intent.MESSAGE");
        boolean found = false;
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(pushed)) {
            // The |= keeps found true once any matching receiver is seen, in whatever order the
            // shadow lists them.
            found |= r instanceof MeizuTestReceiver;
        }
        assertTrue(found);
        RuntimeEnvironment.getApplication().sendBroadcast(pushed);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
