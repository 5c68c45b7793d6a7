/*
 * Goes from entry management's data query to the door-open records, then into one record's detail.
 * There it waits for the open method and the time.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenRecordActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 16.7: data query ▸ door-open records, and one record's detail. */
    @Test
    public void listsTheDoorOpeningsAndShowsOne() throws Exception {
        EntryManagementActivity entry = DoorJobs.entryManagement();
        entry.findViewById(R.id.button_data_query).performClick();
        // Data query reveals the record choices, and 开门记录 opens the door-open list.
        Jobs.tapText(entry, "开门记录");
        OpenRecordActivity records = Jobs.next(OpenRecordActivity.class);
        // Tapping a gate's row opens that record's detail.
        Jobs.tapText(records, "南门门口机");
        OpenRecordDetailsActivity detail = Jobs.next(OpenRecordDetailsActivity.class);
        // Both the method and the exact time must be shown for the detail to count as loaded.
        Jobs.waitForText(detail, "呼叫APP开门");
        Jobs.waitForText(detail, "2018-04-18 08:05:00");
    }
}
