package com.jalmetec.smartfamily.ui.fragment;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentDoorTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 16.10: with a door token stored (here one the cloud no longer knows), Home's start signs on again and takes the bound community. */
    @Test
    public void homeStartSignsOnToTheDoorCloudAndTakesTheBoundCommunity() throws Exception {
        SharePreferenceUtils.setYdjToken(Jobs.RESIDENT_PHONE, "expired");
        ResidentialManager.getInstance().setCommunityId(null);
        LoginUserManager.getInstance().setSid(null);
        // A new start of the app: FragmentFactory keeps its fragments for the life of the process.
        ReflectionHelpers.setStaticField(FragmentFactory.class, "fragmentMap", new HashMap<Integer, BaseFragment>());
        Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(ResidentialManager.getInstance().getCommunityId());
            }
        });
        assertEquals("1011", String.valueOf(ResidentialManager.getInstance().getAreaId()));
        assertEquals(Jobs.RESIDENT_PHONE, LoginUserManager.getInstance().getUsername());
        assertNotEquals("expired", SharePreferenceUtils.getYdjToken(Jobs.RESIDENT_PHONE));
    }
}
