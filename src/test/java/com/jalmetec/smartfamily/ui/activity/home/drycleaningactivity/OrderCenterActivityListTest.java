/*
 * Runs the dry-cleaning order list, acting only on its first row, ORDER, which starts unpaid with
 * status 2. Opening the row starts the details with the order number, and its cancel button sets
 * status 4 and reloads the row as cancelled. Paying goes through a popup that asks for a pay way
 * first. The tv_pay_wx entry stops with a missing-app toast and leaves status 2. The balance entry
 * pays the order, sets status 3 and leaves a balance of 150.0.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityListTest {

    private static final String ORDER = "DO20180415090001";

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /**
     * Looks up a view in row 0 only, so every test here acts on the first order in the list.
     */
    private static View row(OrderCenterActivityList activity, int id) {
        return ((RecyclerView) activity.findViewById(R.id.my_recyclerview)).getChildAt(0).findViewById(id);
    }

    /** 11.3: the user's orders; a row opens its details; cancelling one reloads it as cancelled. */
    @Test
    public void listsOpensAndCancelsOrders() throws Exception {
        OrderCenterActivityList activity = Robolectric.buildActivity(OrderCenterActivityList.class).setup().get();
        Jobs.waitForText(activity, ORDER);
        Jobs.waitForText(activity, "未支付");
        row(activity, R.id.mylayout).performClick();
        Intent next = Jobs.nextStarted();
        assertEquals(OrderCenterActivityDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(ORDER, next.getStringExtra("orderNo"));
        // Cancelling from the list keeps the screen open, so the test waits for the row to show
        // the cancelled label.
        row(activity, R.id.bt_cancel).performClick();
        Jobs.waitForText(activity, "已取消");
        assertEquals("4", Backend.store().find("dryOrders", "orderNo", ORDER).get("status").getAsString());
    }

    /** 11.5: paying an unpaid order by WeChat goes as far as the WeChat app, which isn't here; the order stays unpaid. */
    @Test
    public void payByWeChatNeedsTheApp() throws Exception {
        OrderCenterActivityList activity = Robolectric.buildActivity(OrderCenterActivityList.class).setup().get();
        Jobs.waitForText(activity, "未支付");
        row(activity, R.id.bt_payment).performClick();
        // The popup is looked up afresh before each tap, so each step finds whatever popup is
        // showing at that moment.
        Jobs.tap(Jobs.popup("").findViewById(R.id.tv_payway));
        Jobs.tap(Jobs.popup("").findViewById(R.id.tv_pay_wx));
        Jobs.tap(Jobs.popup("").findViewById(R.id.btn_affirmpay));
        Jobs.waitForToast("你没有安装微信,请先安装微信");
        assertEquals("2", Backend.store().find("dryOrders", "orderNo", ORDER).get("status").getAsString());
    }

    /** 11.5, balance: paying an unpaid order from the balance pays it (45.00 and 5.00 delivery). */
    @Test
    public void paysByBalance() throws Exception {
        OrderCenterActivityList activity = Robolectric.buildActivity(OrderCenterActivityList.class).setup().get();
        Jobs.waitForText(activity, "未支付");
        // The payment is started only after the screen has set its obj1 field, which the test
        // reads by reflection.
        Jobs.waitFor(() -> ReflectionHelpers.getField(activity, "obj1") != null);
        row(activity, R.id.bt_payment).performClick();
        Jobs.tap(Jobs.popup("").findViewById(R.id.tv_payway));
        Jobs.tap(Jobs.popup("").findViewById(R.id.mlayout));
        // The last popup is looked up by its 余额支付 text rather than an empty string.
        Jobs.tap(Jobs.popup("余额支付").findViewById(R.id.btn_affirmpay));
        Jobs.waitForToast("支付成功");
        assertEquals("3", Backend.store().find("dryOrders", "orderNo", ORDER).get("status").getAsString());
        // The balance is a double, so it is compared with a 0.001 tolerance.
        assertEquals(150.0, Backend.store().user(Jobs.RESIDENT_ID).get("balance").getAsDouble(), 0.001);
    }
}
