package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.network.ResponseHelper;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.smarthome.SmartHomeStandIn;

/** The demo screen against the cloud stand-in, which the surefire setting puts on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        SmartHomeStandIn.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RemoteNettyClient.getInstance().uninit();
        ResponseHelper.clearListeners();
    }

    /**
     * Waits, running the main looper, until the content view shows any text. It then parses that
     * text as the reply and returns its result object; text that is not JSON throws here.
     */
    private JSONObject login(String password) throws Exception {
        ((TextView) activity.findViewById(R.id.name)).setText(SmartHomeStandIn.ACCOUNT);
        ((TextView) activity.findViewById(R.id.pwd)).setText(password);
        final TextView content = (TextView) activity.findViewById(R.id.content);
        activity.findViewById(R.id.login).performClick();
        Reply.await(() -> content.getText().length() > 0);
        return new JSONObject(content.getText().toString()).getJSONObject("result");
    }

    @Test
    public void loginShowsTheTokenReply() throws Exception {
        JSONObject result = login(SmartHomeStandIn.PASSWORD);
        assertEquals(0, result.getInt("status"));
        assertFalse(result.getString("token").isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        JSONObject result = login("another password");
        assertEquals(1, result.getInt("status"));
        assertFalse(result.has("token"));
    }

    @Test
    public void heartbeatIsAnswered() throws Exception {
        login(SmartHomeStandIn.PASSWORD);
        final List<ResponseListener> sent = new ArrayList<ResponseListener>();
        // Swaps in a list that also records each added listener, so the test sees exactly what the
        // heartbeat registered.
        ResponseHelper.gatewayResponseListeners = new ArrayList<ResponseListener>() {
            @Override
            public boolean add(ResponseListener listener) {
                sent.add(listener);
                return super.add(listener);
            }
        };
        activity.findViewById(R.id.heartBeat).performClick();
        // Two idle periods have passed; a third would tear the connection down.
        RemoteNettyClient.getInstance().setPingCount(2);
        RemoteNettyClient.getInstance().getOnHeartBeatStatusListener().onSendHeartBeatPacket();
        // Exactly one listener is added across the click and the forced send together.
        assertEquals(1, sent.size());
        // The listener leaves the list only when the reply with its msg_id comes back.
        Reply.await(() -> ResponseHelper.getListenersSize() == 0);
        // The reply resets to 0 the ping count that was set to 2 above.
        assertEquals(0, RemoteNettyClient.getInstance().getPingCount());
    }
}
