package com.bw.smartlife.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;

import org.json.JSONException;
import org.json.JSONObject;

/** A ResponseListener that keeps its reply; tests wait for it while running the main looper. */
public class Reply extends ResponseListener {
    public interface Condition {
        boolean met();
    }

    public JSONObject json;
    public boolean timedOut;

    public Reply() {
        super(MsgTool.buildMsgId());
    }

    @Override
    public void timeout() {
        timedOut = true;
    }

    @Override
    public void onResponse(JSONObject json) {
        super.onResponse(json);
        this.json = json;
    }

    /** The reply's result object, once the reply has come. */
    public JSONObject result() throws InterruptedException, JSONException {
        await(() -> json != null);
        return json.getJSONObject("result");
    }

    /** The result of a reply that was not refused. */
    public JSONObject ok() throws InterruptedException, JSONException {
        JSONObject result = result();
        assertEquals(result.optString("error"), 0, result.getInt("status"));
        return result;
    }

    /** Runs the main looper until the condition holds, failing after 5 s. */
    public static void await(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.met()) {
            assertTrue("no answer within 5 s", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}
