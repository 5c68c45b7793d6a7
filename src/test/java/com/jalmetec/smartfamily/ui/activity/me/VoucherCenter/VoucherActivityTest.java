package com.jalmetec.smartfamily.ui.activity.me.VoucherCenter;

import android.support.v7.widget.RecyclerView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.tiannengticket.TiannnegTicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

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
}
