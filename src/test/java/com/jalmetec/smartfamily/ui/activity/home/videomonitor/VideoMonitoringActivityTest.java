/*
 * Checks, under Robolectric, that the video monitoring screen shows both of the community's camera
 * names once its list has loaded. A resident is signed in before each test.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import com.jalmetec.smartfamily.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoMonitoringActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 18.1: the cloud monitor lists the community's cameras. */
    @Test
    public void listsTheCommunitysCameras() throws Exception {
        VideoMonitoringActivity monitoring = Robolectric.buildActivity(VideoMonitoringActivity.class).setup().get();
        // Both names are awaited one after the other, so the test passes only once each of them
        // has appeared on the screen.
        Jobs.waitForText(monitoring, "南门摄像头");
        Jobs.waitForText(monitoring, "车库摄像头");
    }
}
