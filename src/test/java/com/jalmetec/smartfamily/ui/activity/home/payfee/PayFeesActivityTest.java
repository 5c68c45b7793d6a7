package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PayFeesActivityTest {

    private PayFeesActivity activity;

    @Before
    public void signIn() throws Exception {
        Resident.signIn();
        activity = Robolectric.buildActivity(PayFeesActivity.class).setup().get();
        Jobs.waitForText(activity, "车位管理费");
    }

    /** 6.1: the unpaid bills of the user's house are listed; ticking one adds it to the total. */
    @Test
    public void listsUnpaidFeesAndSumsTheTicked() throws Exception {
        tick("车位管理费");
        assertEquals("120.00元", ((TextView) activity.findViewById(R.id.tv_pay_fees_allmoneynum)).getText().toString());
    }

    /** 6.2: the ticked bill is settled into an order and paid from the balance. */
    @Test
    public void settlesAndPaysByBalance() throws Exception {
        tick("车位管理费");
        Resident.click(activity.findViewById(R.id.tv_pay_fees_submit));
        View order = Resident.popup("¥120.00");
        Resident.click(order.findViewById(R.id.tv_payway));
        Resident.click(Resident.popup("mlayout").findViewById(R.id.mlayout));
        Resident.click(order.findViewById(R.id.btn_affirmpay));
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.store().find("fees", "id", "3").get("payStatus").getAsString().equals("1");
            }
        });
        assertEquals(80.0, Backend.store().user("10001").get("balance").getAsDouble(), 0.001);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Jobs.texts(activity.getWindow().getDecorView()).contains("车位管理费");
            }
        });
    }

    /** 6.3: the title's right button opens the bill history. */
    @Test
    public void opensTheHistory() throws Exception {
        Resident.click(activity.findViewById(R.id.iv_right_icom));
        assertEquals(PayFeesHistoryActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    private void tick(String feeName) {
        ListView list = (ListView) activity.findViewById(R.id.lv_patfees_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_item_paytype)).getText().toString().equals(feeName)) {
                Resident.click(row.findViewById(R.id.imageView));
                return;
            }
        }
        throw new AssertionError("no row " + feeName);
    }
}
