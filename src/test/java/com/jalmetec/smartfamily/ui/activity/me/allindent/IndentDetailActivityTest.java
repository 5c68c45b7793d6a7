/*
 * Opens one order's detail by its ordernumber extra and checks that the address, shop, goods,
 * courier, progress, invoice choice and count all show.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.content.Intent;

import com.jalmetec.smartfamily.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndentDetailActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 5.14: an order's detail as its row opens it: address, goods by shop, courier, progress and money. */
    @Test
    public void showsAnOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndentDetailActivity.class).putExtra("ordernumber", "SO20180420100001");
        IndentDetailActivity detail = Robolectric.buildActivity(IndentDetailActivity.class, intent).setup().get();
        // Waiting on the total first makes sure the order has been shown before the window's text
        // is read, which happens once.
        Jobs.waitForText(detail, "总计: ¥64.90");
        String shown = Jobs.texts(detail.getWindow().getDecorView());
        for (String text : new String[]{"张伟", "山东省济宁市任城区阳光花园1幢1单元101室", "阳光便利店", "五常大米 5kg", "快递员配送", "刘师傅",
                "13900000021", "阳光便利店 已上架", "不开发票", "共 1 件商品"}) {
            if (!shown.contains(text)) {
                // A missing text fails with the whole shown text in the message, so the cause is
                // visible at once.
                throw new AssertionError(text + " not shown in:\n" + shown);
            }
        }
    }
}
