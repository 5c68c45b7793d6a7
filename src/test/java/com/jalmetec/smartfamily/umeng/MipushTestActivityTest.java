package com.jalmetec.smartfamily.umeng;

import android.content.Intent;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.home.express.ExpressActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.AllIndentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MipushTestActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** What the push SDK hands the click screen once it has read a notification of the given push_path. */
    private static Intent message(String pushPath) {
        return new Intent().putExtra("body", "{\"extra\":{\"push_path\":\"" + pushPath + "\"}}");
    }

    /** 24.1: a tapped push opens the screen its push_path names: unpaid orders, or the parcels of the named community. */
    @Test
    public void routesTappedPushesByTheirPath() throws Exception {
        MipushTestActivity click = Robolectric.buildActivity(MipushTestActivity.class).setup().get();
        click.onMessage(message("order_3"));
        Intent next = Jobs.nextStarted();
        assertEquals(AllIndentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("pageid", 0));
        assertTrue(click.isFinishing());

        click = Robolectric.buildActivity(MipushTestActivity.class).setup().get();
        click.onMessage(message("express_1"));
        next = Jobs.nextStarted();
        assertEquals(ExpressActivity.class.getName(), next.getComponent().getClassName());
        ExpressActivity parcels = Robolectric.buildActivity(ExpressActivity.class, next).setup().get();
        Jobs.waitForText(parcels, "阳光花园");
        assertEquals("1", SharePreferenceUtils.getSelectCoummunityId());
    }

    /** 24.1: a tapped push that names no community, or is not a push body at all, still closes the click screen. */
    @Test
    public void closesOnPushesItCannotRoute() throws Exception {
        MipushTestActivity click = Robolectric.buildActivity(MipushTestActivity.class).setup().get();
        click.onMessage(message("express"));
        assertEquals(ExpressActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertTrue(click.isFinishing());

        click = Robolectric.buildActivity(MipushTestActivity.class).setup().get();
        click.onMessage(new Intent().putExtra("body", "{}"));
        assertTrue(click.isFinishing());
    }
}
