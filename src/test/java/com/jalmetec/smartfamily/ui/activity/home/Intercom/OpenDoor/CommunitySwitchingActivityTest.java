/*
 * Drives the hub and the community switcher in two rounds. In the first round, picking a community
 * makes id 2 current. The hub is then paused and resumed. In the second round, the first community
 * is unbound from the switcher, and the test waits for its binding to leave the backend store. The
 * hub is kept as a controller so its lifecycle can be driven between the rounds.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.support.v7.widget.RecyclerView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommunitySwitchingActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 16.8: the hub's header opens the switcher; the picked community becomes the hub's, and the other one is unbound. */
    @Test
    public void switchesToAnotherCommunityAndUnbindsTheFirst() throws Exception {
        // A controller rather than the bare activity is kept, because pause and resume are called
        // on it later.
        ActivityController<CloudLntercomActivity> hub = Robolectric.buildActivity(CloudLntercomActivity.class).setup();
        Jobs.waitForText(hub.get(), "1幢1单元101室");
        hub.get().findViewById(R.id.relayout).performClick();
        CommunitySwitchingActivity switcher = Jobs.next(CommunitySwitchingActivity.class);
        Jobs.waitForText(switcher, "翠湖苑");
        Jobs.row((RecyclerView) switcher.findViewById(R.id.mRecyclerview), 0).findViewById(R.id.mRelativelayout).performClick();
        // Picking a row finishes the switcher straight away and sets the shared ResidentialManager
        // community id.
        assertTrue(switcher.isFinishing());
        assertEquals("2", com.jalmetec.smartfamily.bean.ResidentialManager.getInstance().getCommunityId());

        // Pause then resume lets the hub show the new community's room before the switcher is
        // opened again.
        hub.pause().resume();
        Jobs.waitForText(hub.get(), "3幢2单元301室");
        hub.get().findViewById(R.id.relayout).performClick();
        switcher = Jobs.next(CommunitySwitchingActivity.class);
        // The first community is now listed in the switcher, with its unbind button in row 0.
        Jobs.waitForText(switcher, "1幢1单元101室");
        Jobs.row((RecyclerView) switcher.findViewById(R.id.mRecyclerview), 0).findViewById(R.id.bt_Unbundling).performClick();
        // Polls until the store's find returns null for binding 1, meaning the unbind has reached
        // the store.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.store().find("bindings", "appBindId", "1") == null;
            }
        });
    }
}
