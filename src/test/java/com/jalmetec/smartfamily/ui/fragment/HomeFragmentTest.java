package com.jalmetec.smartfamily.ui.fragment;

import android.widget.GridView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.express.ExpressActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void closeMain() {
        Jobs.closeMain();
    }

    @Before
    public void backend() throws Exception {
        Jobs.backend();
    }

    private static void tapTile(MainActivity main, String title) {
        GridView grid = main.findViewById(R.id.gv_home_model);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (Jobs.texts(grid.getChildAt(i)).contains(title)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    @Test
    public void showsTheCommunitysNoticesAndTopGoods() throws Exception {
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        Jobs.waitForText(main, "五一假期物业服务安排");
        Jobs.waitForText(main, "五常大米 5kg");
    }

    @Test
    public void gridTilesOpenTheirServicesOnceTheUserHasACommunity() throws Exception {
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        tapTile(main, "快递服务");
        assertEquals(ExpressActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());

        main = Jobs.main("10003", "13800000003");
        tapTile(main, "物业缴费");
        Jobs.dialog("请先进行身份认证");
    }
}
