package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.Intent;

import com.jalmetec.smartfamily.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommodityAgrreementActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 5.5: a good sold under an agreement (家庭保洁) shows it on its detail; the link opens the agreement page. */
    @Test
    public void showsAGoodsAgreement() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.jalmetec.smartfamily.CommodityDetailsActivity.class).putExtra("id", "5");
        com.jalmetec.smartfamily.CommodityDetailsActivity detail =
                Robolectric.buildActivity(com.jalmetec.smartfamily.CommodityDetailsActivity.class, intent).setup().get();
        Jobs.waitForText(detail, "家庭保洁 2小时");
        Jobs.tapText(detail, "《商品订购协议》");
        CommodityAgrreementActivity agreement = Jobs.next(CommodityAgrreementActivity.class);
        assertEquals("https://www.shop-portal.example:48888/wisdom/orderagreement.html?id=5", Jobs.loadedUrl(agreement));
    }
}
