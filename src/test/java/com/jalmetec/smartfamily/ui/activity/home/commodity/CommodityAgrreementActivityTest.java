/*
 * Opens the goods detail for good 5 directly with an intent and toggles its agreement box. The
 * test checks that the add-to-cart button follows the box. It then follows the agreement link to a
 * page that loads the agreement URL for the same good.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommodityAgrreementActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 5.5: a good sold under an agreement (家庭保洁) shows it on its detail, agreed to: unticking greys 加入购物车, ticking again frees it; the link opens the agreement page. */
    @Test
    public void showsAGoodsAgreement() throws Exception {
        // The id extra picks which good the detail loads, and good 5 is one sold under an
        // agreement.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.jalmetec.smartfamily.CommodityDetailsActivity.class).putExtra("id", "5");
        com.jalmetec.smartfamily.CommodityDetailsActivity detail =
                Robolectric.buildActivity(com.jalmetec.smartfamily.CommodityDetailsActivity.class, intent).setup().get();
        // Waiting for the good's name makes sure the detail has loaded before the box is touched.
        Jobs.waitForText(detail, "家庭保洁 2小时");
        CheckBox agree = (CheckBox) detail.findViewById(R.id.cb_register_agree);
        View add = detail.findViewById(R.id.bt_ShoppingCart);
        Jobs.tap(agree);
        // The box starts ticked, so one tap unticks it. A single assert then requires both the box
        // and the button to be off.
        assertFalse(agree.isChecked() || add.isClickable());
        Jobs.tap(agree);
        // A second tap must restore both together.
        assertTrue(agree.isChecked() && add.isClickable());
        Jobs.tapText(detail, "《商品订购协议》");
        CommodityAgrreementActivity agreement = Jobs.next(CommodityAgrreementActivity.class);
        // The URL's id query matches the good shown, so the agreement page follows the good.
        assertEquals("https://www.shop-portal.example:48888/wisdom/orderagreement.html?id=5", Jobs.loadedUrl(agreement));
    }
}
