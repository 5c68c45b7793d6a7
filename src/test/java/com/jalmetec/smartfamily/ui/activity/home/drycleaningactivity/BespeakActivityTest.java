/*
 * Books a dry-cleaning pickup from start to end. The screen loads the default address and the
 * classes. The test picks the second class, a pickup way and a time through Jobs.pick, writes a
 * note and confirms in the dialog. It then finds the order in the store by its note and checks its
 * class name. It also checks that the pickup label reads 上门取件 while takeStatus is 1.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BespeakActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 11.2: pick a class, the pickup way and time, write a note; the order is made at the default address. */
    @Test
    public void booksAPickup() throws Exception {
        final BespeakActivity activity = Robolectric.buildActivity(BespeakActivity.class).setup().get();
        Jobs.waitForText(activity, "阳光花园1幢1单元101室");
        Jobs.waitForText(activity, "家纺洗护");
        RecyclerView types = (RecyclerView) activity.findViewById(R.id.my_type);
        types.getChildAt(1).findViewById(R.id.my_rela).performClick();
        // Jobs.pick is used on both the pickup way and the time; the pickup label it leaves is
        // read back at the end.
        Jobs.pick(activity.findViewById(R.id.tv_pickup));
        Jobs.pick(activity.findViewById(R.id.tv_time));
        ((EditText) activity.findViewById(R.id.my_edittext)).setText("羽绒服一件");
        activity.findViewById(R.id.bt_immediately).performClick();
        Jobs.tap(Jobs.dialog("").findViewById(R.id.bt_determine));
        // isFinishing is asserted at once, without polling, right after the dialog's confirm.
        assertTrue(activity.isFinishing());
        // The note is the only search key, so it must be unique among stored orders; get(0) takes
        // the first match.
        List<JsonObject> orders = Backend.store().where("dryOrders", "remark", "羽绒服一件");
        assertEquals("家纺洗护", orders.get(0).getAsJsonArray("dryCleanseClassifyVo").get(0).getAsJsonObject().get("classifyName").getAsString());
        assertEquals("上门取件", activity.<android.widget.TextView>findViewById(R.id.tv_pickup).getText().toString());
        assertEquals("1", orders.get(0).get("takeStatus").getAsString());
    }
}
