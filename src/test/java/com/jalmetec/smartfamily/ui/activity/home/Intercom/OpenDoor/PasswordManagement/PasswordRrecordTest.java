/*
 * Seeds one one-time password for the resident in the backend store. The test then goes from entry
 * management's password tab to the password record screen and waits for that password and its
 * time.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.PasswordManagement;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.EntryManagementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PasswordRrecordTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 16.5: the one-time password row's record link lists the passwords made before. */
    @Test
    public void listsThePasswordsMade() throws Exception {
        // The seeded record carries the resident's phone and community 1, so it falls in the
        // signed-in resident's list.
        JsonObject made = new JsonObject();
        made.addProperty("appuserid", Jobs.RESIDENT_PHONE);
        made.addProperty("communityId", "1");
        made.addProperty("oneTimePwd", "305917");
        made.addProperty("createTime", "2018-04-20 09:00:00");
        // The record is added before any screen opens, so the record screen's first load already
        // includes it.
        Backend.store().add("oneTimePwds", made);
        EntryManagementActivity entry = DoorJobs.entryManagement();
        entry.findViewById(R.id.button_psw_management).performClick();
        // In row 0, tv_generate is the record link. It is a different control from bt_generate,
        // which makes a new password in the other test.
        Jobs.row((RecyclerView) entry.findViewById(R.id.mRecyclerview), 0).findViewById(R.id.tv_generate).performClick();
        PasswordRrecord records = Jobs.next(PasswordRrecord.class);
        Jobs.waitForText(records, "305917");
        Jobs.waitForText(records, "2018-04-20 09:00:00");
    }
}
