/*
 * Walks the resident from entry management into the call-record screen and checks the list before
 * and after the query button filters it. A resident is signed in before each test.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CallRecordActivityTest {

    /**
     * Runs before every test, so each screen opens with the resident signed in.
     */
    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 16.6: data query ▸ call records lists every call, then the missed ones alone. */
    @Test
    public void listsTheCallsThenTheMissedOnes() throws Exception {
        EntryManagementActivity entry = DoorJobs.entryManagement();
        entry.findViewById(R.id.button_data_query).performClick();
        Jobs.tapText(entry, "呼叫记录");
        final CallRecordActivity calls = Jobs.next(CallRecordActivity.class);
        // Both gate names must be shown before filtering. That way, the later absence of 北门门口机
        // shows the filter removed it, not that the list was still loading.
        Jobs.waitForText(calls, "北门门口机");
        Jobs.waitForText(calls, "南门门口机");
        // On the call-record screen, the query button narrows the list.
        calls.findViewById(R.id.button_data_query).performClick();
        // Polls until the south gate is shown and the north gate is gone, because a plain assert
        // could run before the list reloads.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String shown = Jobs.texts(calls.getWindow().getDecorView());
                return shown.contains("南门门口机") && !shown.contains("北门门口机");
            }
        });
    }
}
