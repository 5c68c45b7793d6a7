/*
 * Plays the WeChat pay round trip for a signed-in resident. The order details screen goes to the
 * background, and WXPayEntryActivity starts with the user-cancelled answer from WeChat.unpaid.
 * When the order screen returns, it must show the payment-failed toast, finish and start
 * AllIndentActivity.
 */
package com.jalmetec.smartfamily.wxapi;

import android.content.Intent;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.AllIndentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Before
    public void signIn() throws Exception {
        // Each test needs a signed-in resident, because the order screen and the orders page both
        // depend on one.
        Jobs.signInResident();
    }

    /** 24.4: WeChat's answer that the order was not paid closes the order screen and opens the orders awaiting payment. */
    @Test
    public void anUnpaidAnswerLeadsToTheUnpaidOrders() throws Exception {
        ActivityController<OrderDetailsActivity> order = Robolectric.buildActivity(OrderDetailsActivity.class).setup();
        order.pause().stop(); // WeChat is in front while the user pays
        // The entry screen must already be finishing right after setup, before the order screen is
        // restarted.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, WeChat.unpaid(order.get())).setup().get();
        assertTrue(entry.isFinishing());
        order.restart().resume();
        // The toast is awaited rather than asserted at once, because it is only expected after the
        // order screen resumes.
        Jobs.waitFor(() -> ShadowToast.showedToast("支付失败"));
        assertTrue(order.get().isFinishing());
        Intent next = Jobs.nextStarted();
        assertEquals(AllIndentActivity.class.getName(), next.getComponent().getClassName());
        // Page 1 here, whereas an order push in MipushTestActivityTest opens page 2.
        assertEquals(1, next.getIntExtra("pageid", 0));
    }
}
