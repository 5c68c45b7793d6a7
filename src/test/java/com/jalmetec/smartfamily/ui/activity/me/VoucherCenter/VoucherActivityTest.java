package com.jalmetec.smartfamily.ui.activity.me.VoucherCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.tiannengticket.TiannnegTicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoucherActivityTest {

    private VoucherActivity voucher;

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        voucher = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        Jobs.waitForText(voucher, "商城全场九折");
    }

    /** 19.16: a coupon not received yet is taken by a tap on 领取 and leaves the centre. */
    @Test
    public void receivesACoupon() throws Exception {
        final RecyclerView list = (RecyclerView) voucher.findViewById(R.id.mRecyclerview);
        Jobs.tapText(voucher, "领取");
        Jobs.waitFor(() -> Backend.store().where("userCoupons", "couponId", "2").size() == 1);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("0", Backend.store().find("userCoupons", "couponId", "2").get("couponStatus").getAsString());
    }

    /** 19.16: a row still shown while the list is read again after a receive can be taken too. */
    @Test
    public void receivesWhileTheListIsReadAgain() throws Exception {
        JsonObject third = Backend.store().find("coupons", "id", "1").deepCopy();
        third.addProperty("id", "3");
        third.addProperty("couponInformation", "商城满100元可用");
        Backend.store().add("coupons", third);
        final VoucherActivity again = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) again.findViewById(R.id.mRecyclerview);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = Jobs.row(list, 0), second = Jobs.row(list, 1);
        first.findViewById(R.id.rl_ticketitem).performClick();
        // Runs the main looper a task at a time until the receive's reply has closed the dialog and
        // asked for the list again, so the reload's reply stays queued.
        while (ShadowDialog.getLatestDialog().isShowing()) {
            if (shadowOf(getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(getMainLooper()).runOneTask();
            }
        }
        second.findViewById(R.id.rl_ticketitem).performClick();
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(3, Backend.store().where("userCoupons", "userId", Jobs.RESIDENT_ID).size());
    }

    /** 19.16: a discount coupon of 0.85 shows its discount as 8.5. */
    @Test
    public void showsAHalfStepDiscount() throws Exception {
        Backend.store().find("coupons", "id", "2").addProperty("discount", 0.85);
        VoucherActivity again = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        Jobs.waitForText(again, "8.5");
    }

    /** 19.17: the right button opens the user's own tickets, the usable ones first. */
    @Test
    public void opensTheUsersTickets() throws Exception {
        voucher.findViewById(R.id.tv_right).performClick();
        TiannnegTicketActivity tickets = Jobs.next(TiannnegTicketActivity.class);
        Jobs.waitForText(tickets, "商城满50元可用");
        Jobs.waitForText(tickets, "满减天能券");
    }

    /** 19.17: a ticket whose conditions come as $-separated text is listed. */
    @Test
    public void listsATicketWithTextConditions() throws Exception {
        Backend.store().find("coupons", "id", "1").addProperty("couponUsedCondition", "2$50");
        voucher.findViewById(R.id.tv_right).performClick();
        Jobs.waitForText(Jobs.next(TiannnegTicketActivity.class), "商城满50元可用");
    }
}
