package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnCommunityActivityTest {

    @Before
    public void signIn() throws Exception {
        DoorJobs.signIn();
    }

    /** 16.9: the switcher's function button lists the communities still waiting for their check. */
    @Test
    public void listsThePendingCommunities() throws Exception {
        CloudLntercomActivity hub = Robolectric.buildActivity(CloudLntercomActivity.class).setup().get();
        Jobs.waitForText(hub, "1幢1单元101室");
        hub.findViewById(R.id.relayout).performClick();
        CommunitySwitchingActivity switcher = Robolectric.buildActivity(CommunitySwitchingActivity.class, Jobs.nextStarted()).setup().get();
        switcher.findViewById(R.id.funcBtn).performClick();
        UnCommunityActivity pending = Robolectric.buildActivity(UnCommunityActivity.class, Jobs.nextStarted()).setup().get();
        Jobs.waitForText(pending, "金桂园");
    }
}
