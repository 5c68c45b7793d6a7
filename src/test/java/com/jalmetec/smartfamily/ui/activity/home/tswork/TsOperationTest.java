/*
 * Opens the operations screen and clicks its second business entry, which starts the contacts
 * screen with type "1". The contacts screen is built from that intent; clicking its second contact
 * must start a direct call to that contact's number.
 */
package com.jalmetec.smartfamily.ui.activity.home.tswork;

import android.content.Intent;
import android.widget.ListView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TsOperationTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 15.7: a telecom business opens its contacts; a contact is called. */
    @Test
    public void listsContactsAndCalls() throws Exception {
        TsOperation activity = Robolectric.buildActivity(TsOperation.class).setup().get();
        // This entry passes type "1" to the contacts screen.
        activity.findViewById(R.id.ts_operation2).performClick();
        Intent next = Jobs.nextStarted();
        assertEquals("1", next.getStringExtra("type"));
        TsOperation2 contacts = Robolectric.buildActivity(TsOperation2.class, next).setup().get();
        // Waits until the contacts for type "1" are loaded before clicking rows.
        Jobs.waitForText(contacts, "孙丽");
        ListView list = (ListView) contacts.findViewById(R.id.list);
        // Clicks the second contact (index 1).
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent call = Jobs.nextStarted();
        // A direct call intent is expected, not a dial screen, and its data is the tel: URI of
        // that contact.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000012", call.getDataString());
    }
}
