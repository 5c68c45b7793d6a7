/*
 * Goes from the hub through the community switcher's function button to the pending-community
 * list. It then waits for a community still under check to be shown.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import com.jalmetec.smartfamily.Jobs;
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
        Jobs.signInResident();
    }

    /** 16.9: the switcher's function button lists the communities still waiting for their check. */
    @Test
    public void listsThePendingCommunities() throws Exception {
        CloudLntercomActivity hub = Robolectric.buildActivity(CloudLntercomActivity.class).setup().get();
        // Waiting for the room makes sure the hub has loaded before its header opens the switcher.
        Jobs.waitForText(hub, "1幢1单元101室");
        hub.findViewById(R.id.relayout).performClick();
        CommunitySwitchingActivity switcher = Jobs.next(CommunitySwitchingActivity.class);
        switcher.findViewById(R.id.funcBtn).performClick();
        UnCommunityActivity pending = Jobs.next(UnCommunityActivity.class);
        // 金桂园 must be listed here, in the pending list, after the function button is pressed.
        Jobs.waitForText(pending, "金桂园");
    }
}
