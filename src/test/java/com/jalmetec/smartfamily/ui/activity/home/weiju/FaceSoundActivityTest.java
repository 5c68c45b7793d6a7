package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.media.MediaPlayer;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceSoundActivityTest {

    private MediaPlayer player;

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        // The speaker is a device: the player takes any source, and the test sees it start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    }

    /** 17.6: with no face sound wave yet, the button makes one and plays it. */
    @Test
    public void makesAndPlaysTheFaceSoundWave() throws Exception {
        YunVedioActivity hub = DoorJobs.weijuHub();
        hub.findViewById(R.id.ll_unlock_rlsb).performClick();
        FaceSoundActivity face = Jobs.next(FaceSoundActivity.class);
        face.findViewById(R.id.ibtn_unclick).performClick();
        Jobs.waitFor(() -> player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED);
    }
}
