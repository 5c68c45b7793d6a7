package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AllIndentActivityTest {

    private static final String SHIPPED = "SO20180420100001", RECEIVED = "SO20180402090002";

    @Before
    public void signIn() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Jobs.backend();
        Screens.signIn(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
    }

    /** My orders as Me ▸ an order shortcut opens them, at the given tab. */
    static AllIndentActivity open(int pageid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllIndentActivity.class).putExtra("pageid", pageid);
        return Robolectric.buildActivity(AllIndentActivity.class, intent).setup().get();
    }

    /** The current page of the order list (Robolectric doesn't draw, so the pager never scrolls to it). */
    static View page(AllIndentActivity orders) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vp_allindent_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** 5.12: 全部 lists every order with its status; the 待收货 tab only the shipped one; an order's head opens its detail. */
    @Test
    public void listsOrdersByStatus() throws Exception {
        final AllIndentActivity orders = open(0);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String shown = Jobs.texts(page(orders));
                return shown.contains("订单编号: " + SHIPPED) && shown.contains("订单编号: " + RECEIVED) && shown.contains("待收货") && shown.contains("待评价");
            }
        });
        Screens.tap(orders, "待收货");
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String shown = Jobs.texts(page(orders));
                return shown.contains("订单编号: " + SHIPPED) && !shown.contains(RECEIVED) && shown.contains("确认收货");
            }
        });
        Screens.tap(orders, "订单编号: " + SHIPPED);
        Intent next = Jobs.nextStarted();
        assertEquals(IndentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SHIPPED, next.getStringExtra("ordernumber"));
    }
}
