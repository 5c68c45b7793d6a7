package com.jalmetec.smartfamily.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.AllIndentActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
        Jobs.signInResident();
    }

    /** Plays WeChat's part: the intent WeChat starts the pay entry with when the user leaves the payment unpaid. */
    private static Intent unpaid(Context context) {
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        return new Intent(context, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    /** 24.4: WeChat's answer that the order was not paid closes the order screen and opens the orders awaiting payment. */
    @Test
    public void anUnpaidAnswerLeadsToTheUnpaidOrders() throws Exception {
        ActivityController<OrderDetailsActivity> order = Robolectric.buildActivity(OrderDetailsActivity.class).setup();
        order.pause().stop(); // WeChat is in front while the user pays
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, unpaid(order.get())).setup().get();
        assertTrue(entry.isFinishing());
        order.restart().resume();
        Jobs.waitFor(() -> ShadowToast.showedToast("支付失败"));
        assertTrue(order.get().isFinishing());
        Intent next = Jobs.nextStarted();
        assertEquals(AllIndentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("pageid", 0));
    }
}
