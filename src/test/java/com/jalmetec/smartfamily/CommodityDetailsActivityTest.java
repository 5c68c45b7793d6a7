/*
 * Opens a good's detail screen with the extras the mall list passes, then follows one cart add
 * from the screen's text to the stored cart row and on to the order screen. The @Before step
 * resets the backend and signs in the seeded resident, so the stored cart row carries that user's
 * id. Each waitForText idles the main looper until the text shows, because replies arrive on other
 * threads.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailsActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 5.4: a good's detail as the mall list opens it; 加入购物车 puts one in the cart and the total; 结算 opens the cart. */
    @Test
    public void showsAGoodAndAddsItToTheCart() throws Exception {
        // id "1" is the seeded good whose name, stock and price are checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class)
                .putExtra("id", "1").putExtra("ShoppingStatus", 0);
        final CommodityDetailsActivity detail = Robolectric.buildActivity(CommodityDetailsActivity.class, intent).setup().get();
        Jobs.waitForText(detail, "五常大米 5kg");
        Jobs.waitForText(detail, "库存:100");
        // The total reads 0.0 while nothing is in the cart. After a single add it reads one unit's
        // price: 1 × 59.9 = 59.9.
        Jobs.waitForText(detail, "总计:￥0.0");
        detail.findViewById(R.id.bt_ShoppingCart).performClick();
        Jobs.waitForText(detail, "总计:￥59.9");
        // Reads the backend's carts rows for the resident directly, so the check covers what was
        // stored and not only what the screen shows. Exactly one row with quantity 1 means the add
        // was stored once.
        List<JsonObject> cart = Backend.store().where("carts", "userId", Jobs.RESIDENT_ID);
        assertEquals(1, cart.size());
        assertEquals("1", cart.get(0).get("goodsId").getAsString());
        assertEquals(1, cart.get(0).get("quantity").getAsInt());
        // The checkout button starts OrderDetailsActivity, and nextStarted waits until that start
        // is recorded.
        detail.findViewById(R.id.jiesuan).performClick();
        assertEquals(OrderDetailsActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }
}
