/*
 * Drives the account screens with Robolectric against Backend.store(): the balance, the records
 * and one record's detail, a recharge that reaches the WeChat step, a card redemption and binding
 * a bank payer. Each test signs in the resident and builds the screen under test. It then taps
 * through with Jobs helpers and checks shown text, the next started intent, a toast, or the user's
 * balance or rows in the store.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The account jobs, from Me ▸ balance on. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 7.1: the balance shows; the title's button opens the records. */
    @Test
    public void showsTheBalance() throws Exception {
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Jobs.waitForText(activity, "200.00");
        Jobs.tap(activity.findViewById(R.id.funcBtn));
        // Only the target class of the started intent is checked; the records activity is not
        // built here.
        assertEquals(AccountRecordActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    /** 7.2: the amount is previewed and handed to WeChat pay, which isn't here: nothing is paid. */
    @Test
    public void rechargesThroughWeChat() throws Exception {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Jobs.tap(account.findViewById(R.id.bt_Recharge));
        RechargeActivity activity = Jobs.next(RechargeActivity.class);
        ((EditText) activity.findViewById(R.id.tv__moneynum)).setText("50");
        // The typed 50 must show as 50.00 before the recharge button is used, so the test waits on
        // that text.
        Jobs.waitForText(activity, "50.00");
        Jobs.tap(activity.findViewById(R.id.bt_Recharge));
        // Each popup is found by text it shows, so the taps follow the screens in order: amount,
        // payment choice, then the confirm button.
        Jobs.tap(Jobs.popup("¥50").findViewById(R.id.tv_payway));
        Jobs.tap(Jobs.popup("pay wx").findViewById(R.id.tv_pay_wx));
        Jobs.tap(Jobs.popup("微信").findViewById(R.id.btn_affirmpay));
        toast("你没有安装微信,请先安装微信");
        // The balance stays at 200 because the pay step stops at the missing app; 0.001 is the
        // tolerance for comparing doubles.
        assertEquals(200.0, Backend.store().user(Jobs.RESIDENT_ID).get("balance").getAsDouble(), 0.001);
    }

    /** 7.3: a recharge card's number and password put its amount on the balance. */
    @Test
    public void redeemsARechargeCard() throws Exception {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Jobs.tap(account.findViewById(R.id.bt_cardvolume));
        OilingRechargeActivity activity = Jobs.next(OilingRechargeActivity.class);
        ((EditText) activity.findViewById(R.id.tv__moneynum)).setText("OIL-2018-0001");
        ((EditText) activity.findViewById(R.id.tv__coiling_code)).setText("826514");
        Jobs.tap(activity.findViewById(R.id.bt_ok_Receive));
        toast("充值100.00元");
        // The card's 100.00 is added to the starting 200.00, giving 300.
        assertEquals(300.0, Backend.store().user(Jobs.RESIDENT_ID).get("balance").getAsDouble(), 0.001);
    }

    /** 7.4: the balance records, and a record's detail. */
    @Test
    public void showsARecordsDetail() throws Exception {
        AccountRecordActivity activity = Robolectric.buildActivity(AccountRecordActivity.class).setup().get();
        Jobs.waitForText(activity, "物业赠送");
        Jobs.tap(activity.findViewById(R.id.my_relayout));
        Intent next = Jobs.nextStarted();
        // The detail screen is built from the started intent, so it gets exactly the extras that
        // the record row put in.
        RecordDetailsActivity detail = Robolectric.buildActivity(RecordDetailsActivity.class, next).setup().get();
        String shown = Jobs.texts(detail.getWindow().getDecorView());
        // The joined text is passed as the failure message, so a failure shows everything the
        // screen displayed.
        assertTrue(shown, shown.contains("平台充值") && shown.contains("PT20180301001") && shown.contains("+200.00"));
    }

    /** 7.5: binding a bank payer with name, phone and ID card. */
    @Test
    public void bindsABankPayer() throws Exception {
        BindUserActivity activity = Robolectric.buildActivity(BindUserActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.tv_name)).setText("张伟");
        ((TextView) activity.findViewById(R.id.tv_phone)).setText("13800000001");
        ((TextView) activity.findViewById(R.id.tv_card_no)).setText("37081119880101123X");
        Jobs.tap(activity.findViewById(R.id.bt_bind_user));
        // There are two waits in order: first the bankUsers row appears in the store, then the
        // screen finishes. Only after both does the test read the row's communityId.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.store().find("bankUsers", "partnerBuyerId", Jobs.RESIDENT_ID) != null;
            }
        });
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("1", Backend.store().find("bankUsers", "partnerBuyerId", Jobs.RESIDENT_ID).get("communityId").getAsString());
    }

    /**
     * Blocks until the latest toast's text equals the given text exactly. An earlier toast with
     * that text does not count once a newer one has been shown.
     */
    private static void toast(final String text) throws Exception {
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
