package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.concurrent.Callable;

import standin.backend.Backend;
import standin.backend.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    private Store store;

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        store = Backend.store();
    }

    /** Puts quantity of the good into the resident's cart, as the goods detail does. */
    private void inCart(String goodsId, int quantity) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", Jobs.RESIDENT_ID);
        item.addProperty("goodsId", goodsId);
        item.addProperty("quantity", quantity);
        store.add("carts", item);
    }

    private int quantity(String goodsId) {
        for (JsonObject c : store.where("carts", "userId", Jobs.RESIDENT_ID)) {
            if (c.get("goodsId").getAsString().equals(goodsId)) {
                return c.get("quantity").getAsInt();
            }
        }
        return 0;
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_simple_yes).performClick();
    }

    /** 5.6: the cart by shop; ＋ adds one, a typed count goes up to that good's own stock, 删除 drops a good, 清空失效商品 drops the goods taken off sale. */
    @Test
    public void changesCountsDeletesAndClearsInvalidGoods() throws Exception {
        inCart("1", 1);
        inCart("2", 1);
        inCart("3", 1);
        inCart("4", 1);
        store.find("goods", "id", "4").addProperty("isDelete", "1");
        final OrderDetailsActivity cart = Robolectric.buildActivity(OrderDetailsActivity.class).setup().get();
        Jobs.waitForText(cart, "阳光便利店");
        Jobs.waitForText(cart, "红富士苹果 2.5kg");
        Jobs.waitForText(cart, "抽纸 10包");

        Jobs.inRow(cart, "五常大米 5kg", R.id.iv_lvitem_add).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return quantity("1") == 2;
            }
        });
        Jobs.waitForText(cart, "共3件商品");

        Jobs.tap(Jobs.inRow(cart, "五常大米 5kg", R.id.tv_lvitem_num));
        Dialog count = Jobs.dialog("");
        ((EditText) count.findViewById(R.id.tv_lvitem_num)).setText("80");
        count.findViewById(R.id.btn_confirm_receive).performClick();
        Jobs.waitForText(cart, "共81件商品"); // 80 rice and the oil, once the cart has been read again

        Jobs.inRow(cart, "红富士苹果 2.5kg", R.id.tv_lvitem_delete).performClick();
        confirm();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return quantity("3") == 0 && !Jobs.texts(cart.getWindow().getDecorView()).contains("红富士苹果 2.5kg");
            }
        });

        cart.findViewById(R.id.tv_clear_all_failure_goods).performClick();
        confirm();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return quantity("4") == 0 && !cart.findViewById(R.id.rl_failure_goods).isShown();
            }
        });
    }

    /** The cart with one 五常大米 (59.90, delivery 5.00 under 99), once the default address and the price have come. */
    private OrderDetailsActivity cartWithRice() throws Exception {
        inCart("1", 1);
        OrderDetailsActivity cart = Robolectric.buildActivity(OrderDetailsActivity.class).setup().get();
        Jobs.waitForText(cart, "山东省济宁市任城区 阳光花园1幢1单元101室");
        Jobs.waitForText(cart, "¥64.90");
        return cart;
    }

    /** 5.7: 100 beans take 1.00 off; 提交订单 checks the address's delivery area and places the order, then offers to pay it. */
    @Test
    public void checksOutWithBeans() throws Exception {
        OrderDetailsActivity cart = cartWithRice();
        Jobs.waitForText(cart, "现有500能豆");
        ((EditText) cart.findViewById(R.id.tv_orderdetail_freight)).setText("100");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
        Jobs.waitForText(cart, "¥63.90");
        cart.findViewById(R.id.tv_orderdetail_submit).performClick();
        Jobs.popup("¥63.90");
        JsonObject order = store.where("orders", "userId", Jobs.RESIDENT_ID).get(2);
        assertEquals("63.90", order.get("payAmount").getAsString());
        assertEquals("3", order.get("displayStatus").getAsString());
        assertEquals(400, store.user(Jobs.RESIDENT_ID).get("codeNum").getAsInt());
        assertEquals(0, store.where("carts", "userId", Jobs.RESIDENT_ID).size());
    }

    /** 5.8: 到店自提 drops the delivery fee; the pickup row opens the points list and the chosen one comes back to the cart. */
    @Test
    public void choosesASelfPickupPoint() throws Exception {
        OrderDetailsActivity cart = cartWithRice();
        cart.findViewById(R.id.checkbox_some).performClick();
        Jobs.waitForText(cart, "¥59.90");
        cart.findViewById(R.id.tv_remind).performClick();
        Intent asked = shadowOf(cart).getNextStartedActivityForResult().intent;
        SinceSomeActivity points = Robolectric.buildActivity(SinceSomeActivity.class, asked).setup().get();
        Jobs.tapText(points, "阳光花园物业服务中心");
        assertTrue(points.isFinishing());
        shadowOf(cart).receiveResult(asked, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        assertEquals("阳光花园物业服务中心", ((TextView) cart.findViewById(R.id.tv_remind)).getText().toString());
    }

    /** 5.9: the invoice row opens the invoice screen; a company invoice with its name comes back to the cart. */
    @Test
    public void choosesACompanyInvoice() throws Exception {
        OrderDetailsActivity cart = cartWithRice();
        cart.findViewById(R.id.tv_orderdetail_isInvoice).performClick();
        Intent asked = shadowOf(cart).getNextStartedActivityForResult().intent;
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, asked).setup().get();
        invoice.findViewById(R.id.spv_invoice_type).performClick();
        View picker = Jobs.popup("");
        ((WheelView) picker.findViewById(R.id.stringPicker)).setCurrentItem(1);
        picker.findViewById(R.id.finish).performClick();
        ((EditText) invoice.findViewById(R.id.et_invoice_danwei)).setText("阳光物业公司");
        invoice.findViewById(R.id.btn_invoice_confirm).performClick();
        assertTrue(invoice.isFinishing());
        shadowOf(cart).receiveResult(asked, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        assertEquals("纸质发票(单位)", ((TextView) cart.findViewById(R.id.tv_orderdetail_isInvoice)).getText().toString());
        assertEquals("阳光物业公司", shadowOf(invoice).getResultIntent().getStringExtra("danwei"));
    }

    /** 5.10: the coupon row lists the resident's usable coupons; 满50减5 comes back to the cart and takes 5.00 off. */
    @Test
    public void usesADiscountTicket() throws Exception {
        OrderDetailsActivity cart = cartWithRice();
        cart.findViewById(R.id.tv_orderdetail_ticket).performClick();
        Intent asked = shadowOf(cart).getNextStartedActivityForResult().intent;
        DiscountTicketActivity tickets = Robolectric.buildActivity(DiscountTicketActivity.class, asked).setup().get();
        Jobs.waitForText(tickets, "商城满50元可用");
        Jobs.inRow(tickets, "商城满50元可用", R.id.cb_tickets).performClick();
        assertTrue(tickets.isFinishing());
        shadowOf(cart).receiveResult(asked, shadowOf(tickets).getResultCode(), shadowOf(tickets).getResultIntent());
        Jobs.waitForText(cart, "使用5元天能券");
        Jobs.waitForText(cart, "¥59.90");
    }

    /** 5.11: the placed order's pay popup; 微信支付 goes as far as the WeChat app, which isn't here, so the order stays unpaid. */
    @Test
    public void payingByWeChatNeedsTheApp() throws Exception {
        OrderDetailsActivity cart = cartWithRice();
        cart.findViewById(R.id.tv_orderdetail_submit).performClick();
        Jobs.popup("¥64.90").findViewById(R.id.tv_payway).performClick();
        Jobs.popup("选择支付方式").findViewById(R.id.tv_pay_wx).performClick();
        Jobs.popup("微信支付").findViewById(R.id.btn_affirmpay).performClick();
        Jobs.waitForToast("请先安装微信");
        assertEquals("3", store.where("orders", "userId", Jobs.RESIDENT_ID).get(2).get("displayStatus").getAsString());
    }
}
