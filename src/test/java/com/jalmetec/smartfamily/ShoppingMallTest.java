package com.jalmetec.smartfamily;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShoppingMallTest {

    @Before
    public void signIn() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Jobs.backend();
        Jobs.signIn(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
    }

    /** 5.1: the mall as Life opens it shows the categories as tabs and the first category's goods. */
    @Test
    public void browsesByCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingMall.class)
                .putExtra("isIntegral", false).putExtra("isflag", true);
        ShoppingMall mall = Robolectric.buildActivity(ShoppingMall.class, intent).setup().get();
        Jobs.waitForText(mall, "生鲜果蔬");
        Jobs.waitForText(mall, "五常大米 5kg");
    }
}
