/*
 * Checks the dry-cleaning order details for ORDER: the unpaid state, the goods, and the total with
 * freight added. It also checks the dial intent for the receiver's phone and cancelling, after
 * which the screen finishes and the stored status is 4.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.content.Intent;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityDetailsTest {

    /**
     * Order number looked up in the store; OrderCenterActivityListTest uses the same number.
     */
    private static final String ORDER = "DO20180415090001";

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 11.4: the order's state, goods and total (freight added); dial the receiver; cancel it. */
    @Test
    public void showsDialsAndCancels() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderCenterActivityDetails.class).putExtra("orderNo", ORDER);
        OrderCenterActivityDetails activity = Robolectric.buildActivity(OrderCenterActivityDetails.class, intent).setup().get();
        Jobs.waitForText(activity, "未支付");
        Jobs.waitForText(activity, "羽绒服干洗");
        // The total shown is goods plus freight: 45.00 and 5.00 make 50.00.
        Jobs.waitForText(activity, "￥50.00");
        activity.findViewById(R.id.img_bohao).performClick();
        Intent dial = Jobs.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        activity.findViewById(R.id.bt_cancel).performClick();
        Jobs.waitFor(() -> activity.isFinishing());
        // The screen finishes first, so the status is read only after the wait; 4 is the value the
        // list shows as 已取消.
        assertEquals("4", Backend.store().find("dryOrders", "orderNo", ORDER).get("status").getAsString());
    }
}
