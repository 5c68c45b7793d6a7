/*
 * Exercises the entry-management screen reached through DoorJobs in three ways: reordering a
 * household key and handing the priority on, switching community from the title, and making a
 * one-time password. Results are checked in the backend store's records as well as on screen. Each
 * step that depends on a request waits with Jobs.waitFor instead of asserting at once.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntryManagementActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /**
     * Reads a binding's stored sort order. The binding must exist: find returns null when nothing
     * matches, and the chained get would then fail.
     */
    private static int order(String appBindId) {
        return Backend.store().find("bindings", "appBindId", appBindId).get("order").getAsInt();
    }

    /** 16.3: the household's keys; the resident (privilege 1) moves a key up and hands the priority on. */
    @Test
    public void reordersTheKeysAndHandsOnThePriority() throws Exception {
        EntryManagementActivity entry = DoorJobs.entryManagement();
        Jobs.waitForText(entry, "李娜");
        final RecyclerView keys = entry.findViewById(R.id.mRecyclerview);
        // The rise control in row 0 is tapped. The wait expects binding 2 at order 1 and 李娜 in the
        // first row, both in the store and on screen.
        Jobs.row(keys, 0).findViewById(R.id.img_rise).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return order("2") == 1 && "李娜".equals(((TextView) Jobs.row(keys, 0).findViewById(R.id.tv_name)).getText().toString());
            }
        });
        // After the move, binding 1 sits at order 2, behind binding 2.
        assertEquals(2, order("1"));

        entry.findViewById(R.id.tv_transfer).performClick();
        // The transfer popup lists possible holders, and the first one receives the priority.
        RecyclerView holders = Jobs.popup("").findViewById(R.id.mRecyclerview);
        Jobs.row(holders, 0).findViewById(R.id.tv_name).performClick();
        // The priority counts as handed on once binding 2's stored privilege becomes 1.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.store().find("bindings", "appBindId", "2").get("privilege").getAsInt() == 1;
            }
        });
    }

    /** 16.8, from entry management: its title opens the switcher, and the picked community becomes the current one. */
    @Test
    public void switchesTheCommunity() throws Exception {
        EntryManagementActivity entry = DoorJobs.entryManagement();
        Jobs.waitForText(entry, "1幢1单元101室");
        // The title opens the switcher. Picking 翠湖苑 must set community id 2 in ResidentialManager
        // without any further wait.
        Jobs.tap(entry, R.id.titleText_home);
        CommunitySwitchingActivity switcher = Jobs.next(CommunitySwitchingActivity.class);
        Jobs.tapText(switcher, "翠湖苑");
        assertEquals("2", ResidentialManager.getInstance().getCommunityId());
    }

    /** 16.4: the password tab shows the emergency password and makes a one-time password, which the cloud keeps. */
    @Test
    public void makesAOneTimePassword() throws Exception {
        EntryManagementActivity entry = DoorJobs.entryManagement();
        entry.findViewById(R.id.button_psw_management).performClick();
        final RecyclerView rows = entry.findViewById(R.id.mRecyclerview);
        // Row 1 holds the emergency password. Waiting for it shows the tab has loaded before row 0
        // is used.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Jobs.texts(Jobs.row(rows, 1)).contains("881234");
            }
        });
        Jobs.row(rows, 0).findViewById(R.id.bt_generate).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the store holds at least one one-time password.
                return !Backend.store().all("oneTimePwds").isEmpty();
            }
        });
        // Runs two seconds of queued main-looper work, so row 0's text is updated before it is
        // compared.
        shadowOf(entry.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first stored password must equal the text in row 0, so the screen shows the same
        // password the store kept.
        assertEquals(Backend.store().all("oneTimePwds").get(0).get("oneTimePwd").getAsString(),
                ((TextView) Jobs.row(rows, 0).findViewById(R.id.tv_psw)).getText().toString());
    }
}
