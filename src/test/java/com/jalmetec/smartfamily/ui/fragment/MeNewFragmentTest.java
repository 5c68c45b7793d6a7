package com.jalmetec.smartfamily.ui.fragment;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MeNewFragmentTest {

    @After
    public void closeMain() {
        Jobs.closeMain();
    }

    @Test
    public void showsTheUsersAccountAndSignsInForBeans() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        Jobs.tap(main, R.id.rb_me);
        Jobs.waitForText(main, "阳光花园-1幢1单元101室");
        Jobs.waitForText(main, "500");
        Jobs.waitForText(main, "未签到");

        Jobs.tap(main, R.id.tv_me_sign_in);
        Jobs.tap(Jobs.dialog("").findViewById(R.id.bt_know));
        Jobs.waitForText(main, "已签到");
        Jobs.waitForText(main, "505");
        assertEquals(505, Backend.store().user(Jobs.RESIDENT_ID).get("codeNum").getAsInt());
    }
}
