/*
 * Tests the fee payment screen. Setup signs in, opens the screen and waits for the parking fee
 * row, so that every test starts with the list loaded. The tick helper finds a row by its fee name
 * and taps its checkbox image. The tests then check the total, a payment from the balance, the
 * bank flow, which first requires a bound payer, closing the payment-method sheet, and opening the
 * bill history page.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.WebViewActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.BindUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PayFeesActivityTest {

    /**
     * Built fresh in setup for each test, so ticks never carry over between tests.
     */
    private PayFeesActivity activity;

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        activity = Robolectric.buildActivity(PayFeesActivity.class).setup().get();
        // Waiting for this row's text guarantees the list rows are laid out before tick scans
        // them.
        Jobs.waitForText(activity, "车位管理费");
    }

    /** 6.1: the unpaid bills of the user's house are listed; ticking one adds it to the total. */
    @Test
    public void listsUnpaidFeesAndSumsTheTicked() throws Exception {
        tick("车位管理费");
        // Ticking the single 120-yuan bill makes the total exactly "120.00元", with two decimals
        // and the unit.
        assertEquals("120.00元", ((TextView) activity.findViewById(R.id.tv_pay_fees_allmoneynum)).getText().toString());
    }

    /** 6.2: the ticked bill is settled into an order and paid from the balance. */
    @Test
    public void settlesAndPaysByBalance() throws Exception {
        tick("车位管理费");
        Jobs.tap(activity.findViewById(R.id.tv_pay_fees_submit));
        // The order popup is found by its amount text, which equals the ticked total.
        View order = Jobs.popup("¥120.00");
        // Opens the payment-method sheet from the order popup.
        Jobs.tap(order.findViewById(R.id.tv_payway));
        // Picks the balance method in the sheet; bank pay is the default otherwise.
        Jobs.tap(Jobs.popup("mlayout").findViewById(R.id.mlayout));
        Jobs.tap(order.findViewById(R.id.btn_affirmpay));
        // Payment is asynchronous, so the test polls until bill id 3 is marked paid ("1").
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.store().find("fees", "id", "3").get("payStatus").getAsString().equals("1");
            }
        });
        // After the 120.00 bill is paid, user 10001's stored balance must be 80.0, within 0.001.
        assertEquals(80.0, Backend.store().user("10001").get("balance").getAsDouble(), 0.001);
        // The paid bill must drop out of the unpaid list once it reloads.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Jobs.texts(activity.getWindow().getDecorView()).contains("车位管理费");
            }
        });
    }

    /**
     * 6.2, bank: bank pay (the default) first asks an unbound user to bind a payer; once bound, it
     * opens the bank's page, and the bill stays unpaid there.
     */
    @Test
    public void paysByBankOnceAPayerIsBound() throws Exception {
        tick("车位管理费");
        Jobs.tap(activity.findViewById(R.id.tv_pay_fees_submit));
        View order = Jobs.popup("¥120.00");
        // Confirming with the default bank method and no bound payer brings up a dialog instead of
        // paying.
        Jobs.tap(order.findViewById(R.id.btn_affirmpay));
        // The dialog's yes button leads to the binding screen.
        Jobs.tap(Jobs.dialog("").findViewById(R.id.btn_simple_yes));
        assertEquals(BindUserActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());

        // Binds a payer by adding a bank user record whose partnerBuyerId is the resident, without
        // going through the binding screen.
        JsonObject payer = new JsonObject();
        payer.addProperty("partnerBuyerId", Jobs.RESIDENT_ID);
        Backend.store().add("bankUsers", payer);
        // The order popup is still open, so confirming again now goes on to the bank page.
        Jobs.tap(order.findViewById(R.id.btn_affirmpay));
        WebViewActivity bank = Jobs.next(WebViewActivity.class);
        // Only a prefix of the order number ("FE") is checked, because the rest is generated.
        assertTrue(Jobs.loadedUrl(bank).contains("/wisdomREST/multiplePay/epay?userId=10001&payAmount=120.00&orderNumber=FE"));
        // Opening the bank page does not settle the bill; it stays unpaid ("0").
        assertEquals("0", Backend.store().find("fees", "id", "3").get("payStatus").getAsString());
    }

    /** 6.2: the payment-method sheet's close button closes it. */
    @Test
    public void closesThePaymentMethodSheet() throws Exception {
        tick("车位管理费");
        Jobs.tap(activity.findViewById(R.id.tv_pay_fees_submit));
        Jobs.tap(Jobs.popup("¥120.00").findViewById(R.id.tv_payway));
        Jobs.popup("mlayout");
        // The latest popup window is the method sheet just opened, so its close button and showing
        // state can be reached.
        PopupWindow methods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.tap(methods.getContentView().findViewById(R.id.ib_payfees_close));
        assertFalse(methods.isShowing());
    }

    /** 6.3: the title's right button opens the bill history. */
    @Test
    public void opensTheHistory() throws Exception {
        Jobs.tap(activity.findViewById(R.id.iv_right_icom));
        PayFeesHistoryActivity history = Jobs.next(PayFeesHistoryActivity.class);
        String page = Jobs.loadedUrl(history);
        // The history page is keyed by the house number and phone number of the signed-in
        // resident; the URL is passed as the failure message.
        assertTrue(page, page.endsWith("/wisdom/HistoricalBill.html?houseNum=101&phoneNum=13800000001"));
    }

    /**
     * Only the rows currently laid out are scanned, so a fee row that lies off-screen is not
     * found.
     */
    private void tick(String feeName) {
        ListView list = (ListView) activity.findViewById(R.id.lv_patfees_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_item_paytype)).getText().toString().equals(feeName)) {
                Jobs.tap(row.findViewById(R.id.imageView));
                return;
            }
        }
        // Fails the test when no visible row carries the given fee name.
        throw new AssertionError("no row " + feeName);
    }
}
