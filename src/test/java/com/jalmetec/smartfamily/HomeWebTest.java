/*
 * Checks the URL each web screen hands its WebView. HomeWeb builds an internal advert page from
 * the advert id and the signed-in user's id and community when flag is true, and loads the id
 * itself as an address when flag is false. RedPacketActivity appends token, period and source to
 * its titleUrl as query parameters. The resident is signed in first, so user id 10001 and
 * community 1 are known. loadedUrl finds the first WebView in the activity's view tree and reads
 * Robolectric's record of its last load.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;

import com.jalmetec.smartfamily.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeWebTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 13.7: a banner's own advert page by its id; an outside advert by its address, as given. */
    @Test
    public void loadsTheAdvertPage() throws Exception {
        // With flag true, id 1 becomes adid=1, and the resident's userid=10001 and communityid=1
        // are appended to the server's ShowInternalAdv page.
        Intent inside = new Intent(RuntimeEnvironment.getApplication(), HomeWeb.class).putExtra("id", "1").putExtra("flag", true);
        assertEquals("https://www.appserver.example:48888/wisdom/ShowInternalAdv.html?adid=1&userid=10001&communityid=1",
                Jobs.loadedUrl(Robolectric.buildActivity(HomeWeb.class, inside).setup().get()));
        // With flag false, the id is a full address and is loaded unchanged.
        Intent outside = new Intent(RuntimeEnvironment.getApplication(), HomeWeb.class).putExtra("id", "http://www.shop.example/sale").putExtra("flag", false);
        assertEquals("http://www.shop.example/sale", Jobs.loadedUrl(Robolectric.buildActivity(HomeWeb.class, outside).setup().get()));
    }

    /** 13.8: the bean red-packet page gets the user's token and the advert's period. */
    @Test
    public void loadsTheRedPacketPage() throws Exception {
        // Both ends of the period are turned into stamps with the app's own Utils.date2Stamp, so
        // the expected URL holds whatever form those stamps take.
        String begin = Utils.date2Stamp("2018-04-01 00:00:00"), end = Utils.date2Stamp("2028-12-31 23:59:59");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class)
                .putExtra("titleUrl", "https://www.appserver.example:48888/wisdom/RedPacket.html").putExtra("token", Jobs.RESIDENT_ID)
                .putExtra("begintime", begin).putExtra("endtime", end).putExtra("source", "1");
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class, intent).setup().get();
        // The parameters follow titleUrl after ?, in the order token, begintime, endtime, source,
        // joined with &. The token here is the resident id 10001.
        assertEquals("https://www.appserver.example:48888/wisdom/RedPacket.html?token=10001&begintime=" + begin + "&endtime=" + end + "&source=1",
                Jobs.loadedUrl(activity));
    }
}
