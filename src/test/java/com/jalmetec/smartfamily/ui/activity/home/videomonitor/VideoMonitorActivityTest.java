/*
 * Opens the monitor screen for camera "111" on device "Device0001" and waits for its first channel
 * to be listed. Clicking that channel must make the player view visible and hide the placeholder
 * image, which only happens after the sign-ins and once the live stream opens.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoMonitorActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 18.3: a camera's channels; tapping one signs in to the cloud and the recorder and opens its live stream. */
    @Test
    public void playsAChannelLive() throws Exception {
        // These extras match those the community screen passes for the south gate camera.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoMonitorActivity.class)
                .putExtra("id", "111").putExtra("deviceName", "Device0001");
        VideoMonitorActivity monitor = Robolectric.buildActivity(VideoMonitorActivity.class, open).setup().get();
        // Waits until the channel grid is filled, so getChildAt(0) exists.
        Jobs.waitForText(monitor, "南门入口 通道1");
        GridView channels = monitor.findViewById(R.id.gv_video);
        // Clicks the first channel at position 0.
        channels.performItemClick(channels.getChildAt(0), 0, 0);
        // Playing is asynchronous, so the test polls until the player is visible and the
        // placeholder image is gone, both at once.
        Jobs.waitFor(() -> monitor.findViewById(R.id.playerView).getVisibility() == View.VISIBLE
                && monitor.findViewById(R.id.videoMonitorDemoImage1).getVisibility() == View.GONE);
    }
}
