/*
 * Checks the convenience phone list. After loading, the services and their phones show. The call
 * icon in row 0 starts an ACTION_DIAL intent with a tel: address. An item click on row 1 starts
 * the detail screen with that row's ConveniencePhoneItemBean, whose title is checked.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.content.Intent;
import android.widget.ListView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ConveniencePhoneItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConveniencephoneActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 12.1: the community's services with their phones; a row's call button dials, the row opens its detail. */
    @Test
    public void listsServicesAndDials() throws Exception {
        ConveniencephoneActivity activity = Robolectric.buildActivity(ConveniencephoneActivity.class).setup().get();
        Jobs.waitForText(activity, "桶装水配送");
        Jobs.waitForText(activity, "0537-2233450");
        ListView list = (ListView) activity.findViewById(R.id.lv_conveniencephone_list);
        // The call icon is its own click target inside the row, so it dials without opening the
        // detail.
        list.getChildAt(0).findViewById(R.id.iv_conveniencephoneitem_call).performClick();
        Intent dial = Jobs.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0537-2233450", dial.getDataString());
        // Row 1 is expected to hold the water delivery service, whose title is checked on the
        // passed bean below.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent next = Jobs.nextStarted();
        assertEquals(ConvenienceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("桶装水配送", ((ConveniencePhoneItemBean) next.getSerializableExtra("conveniencePhoneItemBean")).getTitle());
    }
}
