/*
 * A resident is signed in and a fresh canteen screen is opened before each test. The pay tests
 * type 20, open the pay popup, choose a way and confirm. They then check either the balance and
 * paid meals in the store, or the dialog asking for a bank card.
 */
package com.jalmetec.smartfamily.ui.activity.home.Order;

import android.widget.EditText;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

/** The canteen: pay a meal from the balance (21.1) and see the paid meals (21.2). */
@RunWith(RobolectricTestRunner.class)
public class DiningRoomOrderActivityTest {

    /**
     * Rebuilt in setup for every test, so no screen state carries over between tests.
     */
    private DiningRoomOrderActivity canteen;

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        canteen = Robolectric.buildActivity(DiningRoomOrderActivity.class).setup().get();
    }

    @Test
    public void paysAMealFromTheBalance() throws Exception {
        ((EditText) canteen.findViewById(R.id.ed__moneynum)).setText("20");
        // The confirm button opens the pay popup, which shows the typed amount as ¥20.
        canteen.findViewById(R.id.bu_ok).performClick();
        // Each popup is found through the text it shows. Tapping the pay-way row opens the list of
        // ways.
        Jobs.tap(Jobs.popup("¥20").findViewById(R.id.tv_payway));
        Jobs.tap(Jobs.popup("").findViewById(R.id.mlayout)); // 余额支付
        Jobs.tap(Jobs.popup("余额支付").findViewById(R.id.btn_affirmpay));
        // The canteen finishes once payment is done, so waiting for isFinishing waits for the
        // payment.
        Jobs.waitFor(canteen::isFinishing);
        // The balance ends at 180.0 after the 20 paid, compared within 0.001 because it is a
        // double.
        assertEquals(180.0, Backend.store().user(Jobs.RESIDENT_ID).get("balance").getAsDouble(), 0.001);
        // This counts paid meals by payStatus alone, across every user's meals in the store.
        assertEquals(2, Backend.store().where("meals", "payStatus", "1").size());
    }

    /** 21.1: bank pay asks a user with no bound bank account to bind one first. */
    @Test
    public void bankPayAsksToBindAnAccount() throws Exception {
        ((EditText) canteen.findViewById(R.id.ed__moneynum)).setText("20");
        canteen.findViewById(R.id.bu_ok).performClick();
        Jobs.tap(Jobs.popup("¥20").findViewById(R.id.tv_payway));
        Jobs.tap(Jobs.popup("").findViewById(R.id.tv_pay_jsyh));
        Jobs.tap(Jobs.popup("江苏银行").findViewById(R.id.btn_affirmpay));
        // Finding the bind-first dialog is the whole check, because Jobs.dialog is only called for
        // its text.
        Jobs.dialog("请先注册绑定江苏银行卡！");
    }

    @Test
    public void listsThePaidMeals() throws Exception {
        // The right title icon opens the payment record.
        canteen.findViewById(R.id.iv_right_icom).performClick();
        RecordOfPaymentActivity records = Jobs.next(RecordOfPaymentActivity.class);
        Jobs.waitForText(records, "2018-04-10 12:00:00");
        // The amount is shown with two decimals.
        Jobs.waitForText(records, "12.00");
    }
}
