package com.jalmetec.smartfamily.ui.fragment;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.AmendAddressActivity;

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
        // Runs after each test, which pairs it with the Jobs.main call that every test here makes.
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

        // The five-bean rise from 500 to 505 is checked twice: on screen, and as codeNum in the
        // stored user record, so both the display and the backend must record it.
        Jobs.tap(main, R.id.tv_me_sign_in);
        Jobs.tap(Jobs.dialog("").findViewById(R.id.bt_know));
        Jobs.waitForText(main, "已签到");
        Jobs.waitForText(main, "505");
        assertEquals(505, Backend.store().user(Jobs.RESIDENT_ID).get("codeNum").getAsInt());
    }

    /** 19.6: after a switch from the home title to another approved house, Me shows the new residence. */
    @Test
    public void showsTheResidenceSwitchedTo() throws Exception {
        Jobs.backend();
        // Copies the stored audit with id 1 and changes only buildingId to 102, giving the
        // resident a second approved house; deepCopy leaves the stored record unchanged.
        JsonObject audit = Backend.store().find("audits", "id", "1").deepCopy();
        audit.addProperty("buildingId", "102");
        Backend.store().add("audits", audit);
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        Jobs.tap(main, R.id.rb_me);
        Jobs.waitForText(main, "阳光花园-1幢1单元101室");

        Jobs.tap(main, R.id.rb_home);
        Jobs.tap(main, R.id.titleText_home);
        AmendAddressActivity amend = Jobs.next(AmendAddressActivity.class);
        Jobs.tapText(amend, "阳光花园-1幢1单元102室");
        // Waits until the pick closes AmendAddressActivity, so Me is reopened only after the
        // switch.
        Jobs.waitFor(amend::isFinishing);
        Jobs.backToMain();
        Jobs.tap(main, R.id.rb_me);
        Jobs.waitForText(main, "阳光花园-1幢1单元102室");
    }
}
