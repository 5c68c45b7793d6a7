package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.support.v7.widget.RecyclerView;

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
        Jobs.row((RecyclerView) entry.findViewById(R.id.mRecyclerview), 1).findViewById(R.id.relayout).performClick();
        OpenRecordActivity records = Jobs.next(OpenRecordActivity.class);
        Jobs.waitForText(records, "南门门口机");
        Jobs.row((RecyclerView) records.findViewById(R.id.mRecyclerview), 0).findViewById(R.id.my_relayout).performClick();
        OpenRecordDetailsActivity detail = Jobs.next(OpenRecordDetailsActivity.class);
        Jobs.waitForText(detail, "呼叫APP开门");
        Jobs.waitForText(detail, "2018-04-18 08:05:00");
    }
}
