package com.jalmetec.smartfamily.ui.fragment;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeOneFragmentTest {

    @After
    public void closeMain() {
        Jobs.closeMain();
    }

    @Test
    public void staffSeeTheUrgentNoticesAndTheButtonsWorkOnceTheUpdateCheckIsDone() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.STAFF_ID, Jobs.STAFF_PHONE);
        Jobs.waitForText(main, "停水通知");

        Jobs.waitFor(SharePreferenceUtils::getIsAlreadyCheckUpdate);
        Jobs.tap(main, R.id.tv_homeone_gonggao);
        assertEquals(NoticeActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    /** 3.6: the staff home shows today's weather in 上海市. */
    @Test
    public void staffSeeTodaysWeather() throws Exception {
        Jobs.backend();
        Jobs.waitForText(Jobs.main(Jobs.STAFF_ID, Jobs.STAFF_PHONE), "多云 16℃~ 23℃");
    }
}
