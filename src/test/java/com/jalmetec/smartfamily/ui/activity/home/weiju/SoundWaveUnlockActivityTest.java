/*
 * Tests the sound-wave key screen reached from the hub's ll_unlock_sbks entry. Setup signs a
 * resident in and then runs DoorJobs.speaker(). The test waits for the screen's loading dialog to
 * close, taps the unlock button and waits for a sound to play.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.app.Dialog;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SoundWaveUnlockActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        DoorJobs.speaker();
    }

    /** 17.5: the apartment's sound-wave key is made on first use, and the unlock button plays its audio. */
    @Test
    public void playsTheApartmentsSoundWaveKey() throws Exception {
        YunVedioActivity hub = DoorJobs.weijuHub();
        hub.findViewById(R.id.ll_unlock_sbks).performClick();
        SoundWaveUnlockActivity wave = Jobs.next(SoundWaveUnlockActivity.class);
        // A null latest dialog means loading has not started yet, so the wait needs a dialog that
        // exists and is no longer showing before the button is tapped.
        Jobs.waitFor(() -> {
            Dialog loading = ShadowDialog.getLatestDialog();
            return loading != null && !loading.isShowing();
        });
        wave.findViewById(R.id.ibtn_unclick).performClick();
        DoorJobs.waitForSound();
    }
}
