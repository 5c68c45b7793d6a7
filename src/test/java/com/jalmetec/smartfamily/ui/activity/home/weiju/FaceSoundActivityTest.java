/*
 * Drives the unlock path on the weiju hub that leads to FaceSoundActivity. Setup signs a resident
 * in and then runs DoorJobs.speaker(). The test opens the screen from the hub and taps its button.
 * It ends by waiting for a sound, which covers both making the wave and playing it.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceSoundActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        DoorJobs.speaker();
    }

    /** 17.6: with no face sound wave yet, the button makes one and plays it. */
    @Test
    public void makesAndPlaysTheFaceSoundWave() throws Exception {
        YunVedioActivity hub = DoorJobs.weijuHub();
        hub.findViewById(R.id.ll_unlock_rlsb).performClick();
        FaceSoundActivity face = Jobs.next(FaceSoundActivity.class);
        // No face sound wave exists yet, so this single tap must both create the wave and play it;
        // waitForSound is the only check that both happened.
        face.findViewById(R.id.ibtn_unclick).performClick();
        DoorJobs.waitForSound();
    }
}
