/*
 * Tests the order list screen and the screens it opens, against orders held in Backend.store().
 * open starts the list at a tab index through the pageid extra. page reads the current tab's
 * fragment view through the pager's adapter, so checks see one tab's rows and not the whole
 * window. Tests change order fields such as displayStatus in the store, then tap rows, popups and
 * dialogs and check both the shown text and the store fields.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllIndentActivityTest {

    private static final String SHIPPED = "SO20180420100001", RECEIVED = "SO20180402090002", UNPAID = "SO20180501080003";

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** My orders as Me ▸ an order shortcut opens them, at the given tab. */
    static AllIndentActivity open(int pageid) {
        // Tab index 0 opens 全部 and 3 opens 已完成, as the tests below use them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllIndentActivity.class).putExtra("pageid", pageid);
        return Robolectric.buildActivity(AllIndentActivity.class, intent).setup().get();
    }

    /** The current page of the order list: its fragment's view (Robolectric doesn't draw, so the pager never scrolls to it). */
    static View page(AllIndentActivity orders) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vp_allindent_pager);
        // Only the current item's fragment view is searched, so text on other tabs never satisfies
        // a check.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** 5.12: 全部 lists every order with its status; the 待收货 tab only the shipped one; an order's head opens its detail. */
    @Test
    public void listsOrdersByStatus() throws Exception {
        final AllIndentActivity orders = open(0);
        // Waits until both orders and both status labels show, because the list fills in after the
        // screen starts.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String shown = Jobs.texts(page(orders));
                return shown.contains("订单编号: " + SHIPPED) && shown.contains("订单编号: " + RECEIVED) && shown.contains("待收货") && shown.contains("待评价");
            }
        });
        Jobs.tapText(orders, "待收货");
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String shown = Jobs.texts(page(orders));
                // After the switch to 待收货, the received order must be gone and the shipped one
                // must offer 确认收货, which shows the tab filters by status.
                return shown.contains("订单编号: " + SHIPPED) && !shown.contains(RECEIVED) && shown.contains("确认收货");
            }
        });
        Jobs.tapText(orders, "订单编号: " + SHIPPED);
        Intent next = Jobs.nextStarted();
        assertEquals(IndentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SHIPPED, next.getStringExtra("ordernumber"));
    }

    /**
     * 5.13: on an unpaid order 去付款 by WeChat needs the WeChat app (the order stays unpaid) and 取消订单
     * cancels it; in 待收货, 确认收货 makes the shipped one received.
     */
    @Test
    public void paysCancelsAndReceivesFromTheRows() throws Exception {
        final Store store = Backend.store();
        // The unpaid order is a deep copy of the shipped one with a new number and displayStatus
        // 3. It keeps the same goods and address but is added as a separate store row.
        JsonObject unpaid = store.find("orders", "orderNumber", SHIPPED).deepCopy();
        unpaid.addProperty("orderNumber", UNPAID);
        unpaid.addProperty("displayStatus", 3);
        unpaid.addProperty("statusName", "待付款");
        store.add("orders", unpaid);
        final AllIndentActivity orders = open(0);
        Jobs.waitForText(orders, "订单编号: " + UNPAID);

        // Rows are found by order number, so the buttons used belong to the unpaid order and not
        // to the shipped one.
        Jobs.inRow(orders, "订单编号: " + UNPAID, R.id.btn_indentitem_tuiqian).performClick();
        Jobs.popup("确认付款").findViewById(R.id.tv_payway).performClick();
        Jobs.popup("选择支付方式").findViewById(R.id.tv_pay_wx).performClick();
        Jobs.popup("微信支付").findViewById(R.id.btn_affirmpay).performClick();
        Jobs.waitForToast("请先安装微信");
        // displayStatus is still 3 after the WeChat step stops.
        assertEquals("3", unpaid.get("displayStatus").getAsString());

        Jobs.inRow(orders, "订单编号: " + UNPAID, R.id.btn_indentitem_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitForText(orders, "已取消");
        // Cancelling moves displayStatus from 3 to 0, the value shown as 已取消.
        assertEquals("0", unpaid.get("displayStatus").getAsString());

        Jobs.tapText(orders, "待收货");
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Jobs.texts(page(orders)).contains("确认收货");
            }
        });
        Jobs.find(page(orders), "确认收货").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A confirmed receipt stores displayStatus 7. The wait also needs 确认收货 to be gone from the
        // tab, which shows that the list was read again.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return store.find("orders", "orderNumber", SHIPPED).get("displayStatus").getAsInt() == 7
                        && !Jobs.texts(page(orders)).contains("确认收货");
            }
        });
    }

    /** 5.17: an order whose refund is asked offers 退款进度, which opens the order's refund progress page. */
    @Test
    public void showsARefundsProgress() throws Exception {
        // The shipped order is changed in place to displayStatus 1 with 退款中 before the list opens,
        // so its row offers 退款进度.
        JsonObject order = Backend.store().find("orders", "orderNumber", SHIPPED);
        order.addProperty("displayStatus", 1);
        order.addProperty("statusName", "退款中");
        AllIndentActivity orders = open(0);
        Jobs.tapText(orders, "退款进度");
        RefundProgressActivity progress = Jobs.next(RefundProgressActivity.class);
        assertEquals("https://www.orders.example:48888/wisdom/ApplyRefundSchedule.html?orderno=" + SHIPPED, Jobs.loadedUrl(progress));
    }

    /** 5.18: in 已完成, 评价 on a received good rates and reviews it; the order is then done and 查看评价 shows the review. */
    @Test
    public void evaluatesAGoodAndViewsTheEvaluation() throws Exception {
        // The controller is kept so the list can be paused while the evaluate screen is in front,
        // then resumed after its result is handed back.
        ActivityController<AllIndentActivity> list = Robolectric.buildActivity(AllIndentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllIndentActivity.class).putExtra("pageid", 3)).setup();
        final AllIndentActivity orders = list.get();
        Jobs.waitForText(orders, "评价");
        Jobs.find(page(orders), "评价").performClick();
        Intent asked = Jobs.nextStarted();
        list.pause();
        final IndentEvaluateActivity evaluate = Robolectric.buildActivity(IndentEvaluateActivity.class, asked).setup().get();
        ((ViewGroup) evaluate.findViewById(R.id.rb_indentevaluate_grade)).getChildAt(3).performClick();
        ((EditText) evaluate.findViewById(R.id.et_indentevaluate_evaluatecontent)).setText("苹果很甜");
        // Submits after the fourth grade child and the review text are set; the received order
        // then moves to displayStatus 8.
        evaluate.findViewById(R.id.btn_indentevaluate_comitevaluate).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return evaluate.isFinishing();
            }
        });
        assertEquals("8", Backend.store().find("orders", "orderNumber", RECEIVED).get("displayStatus").getAsString());

        // The evaluate screen's result code and intent are passed to the list through
        // receiveResult, and only then is the list resumed.
        shadowOf(orders).receiveResult(asked, shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        list.resume();
        Jobs.waitForText(orders, "查看评价");
        // Waits two seconds of wall time after 查看评价 shows, so a late reload has run before the
        // list is checked for duplicates.
        final long settled = System.currentTimeMillis() + 2000;
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > settled;
            }
        });
        String shown = Jobs.texts(page(orders));
        // The received order's number must appear once: equal first and last indexes mean its row
        // is not listed twice.
        assertEquals(shown.indexOf(RECEIVED), shown.lastIndexOf(RECEIVED));
        Jobs.find(page(orders), "查看评价").performClick();
        IndentEvaluateActivity view = Jobs.next(IndentEvaluateActivity.class);
        Jobs.waitForText(view, "苹果很甜");
        assertFalse(view.findViewById(R.id.btn_indentevaluate_comitevaluate).isShown());
    }
}
