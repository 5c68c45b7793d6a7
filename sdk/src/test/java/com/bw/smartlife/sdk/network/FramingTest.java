/*
 * Checks the wire format on Netty's EmbeddedChannel, so no socket is opened. MessageDecoder alone
 * is used for splitting bytes into frames. MessageDecoder followed by GatewayNettyClientHandler is
 * used for handing decoded replies to ResponseHelper's listeners. Teardown closes the
 * GatewayNettyClient singleton and clears ResponseHelper's listeners, because the handler test
 * registers listeners in that shared list.
 */
package com.bw.smartlife.sdk.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bw.smartlife.sdk.Reply;
import com.bw.smartlife.sdk.utils.BwInstructCreator;
import com.bw.smartlife.sdk.utils.ByteBufUtils;
import com.bw.smartlife.sdk.utils.MsgTool;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame format and the msg_id matching that every request and reply rests on. */
@RunWith(RobolectricTestRunner.class)
public class FramingTest {

    @After
    public void tearDown() {
        GatewayNettyClient.getInstance().uninit();
        ResponseHelper.clearListeners();
    }

    @Test
    public void messageIdsAreAndTwoLettersAndThreeDigits() {
        assertTrue(MsgTool.buildMsgId().matches("AND[a-zA-Z]{2}-\\d{3}"));
    }

    @Test
    public void framesCountUtf8BytesAndDecodeOnlyWhenWhole() throws Exception {
        String frame = BwInstructCreator.createFinalInstruction("{\"name\":\"开灯\"}");
        // The length field counts the whole frame in UTF-8 bytes. That is 4 for @#$%, 4 for the
        // field itself and 17 for the JSON, where each of the two Chinese characters takes 3
        // bytes; 25 is 0019 in hex.
        assertEquals("@#$%0019{\"name\":\"开灯\"}", frame);
        byte[] bytes = frame.getBytes("UTF-8");
        EmbeddedChannel channel = new EmbeddedChannel(new MessageDecoder());
        // Two bytes before the frame plus only its first 10 bytes (the header and two JSON bytes)
        // give no output, as the frame is not yet whole.
        channel.writeInbound(Unpooled.wrappedBuffer("xy".getBytes("UTF-8")), Unpooled.wrappedBuffer(bytes, 0, 10));
        assertNull(channel.readInbound());
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 10, bytes.length - 10), ByteBufUtils.getSendByteBuf(frame));
        // Completing the first frame and sending a second whole one in the same write yields both
        // frames, with the leading xy not part of either.
        assertEquals(frame, channel.readInbound());
        assertEquals(frame, channel.readInbound());
    }

    @Test
    public void repliesReachTheirListenerByMsgIdAndReportsByName() throws Exception {
        EmbeddedChannel channel = new EmbeddedChannel(new MessageDecoder(),
                new GatewayNettyClientHandler(GatewayNettyClient.getInstance()));
        Reply reply = new Reply();
        Reply other = new Reply();
        final JSONObject[] report = new JSONObject[1];
        ResponseListener reports = new ResponseListener("screen", "control_mgmt", "device_state_report") {
            @Override
            public void timeout() {
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                report[0] = jsonObject;
            }
        };
        ResponseHelper.addListener(reply);
        ResponseHelper.addListener(other);
        ResponseHelper.addListener(reports);

        channel.writeInbound(frame(reply.getMsgId(), "response", 0));
        shadowOf(getMainLooper()).idle();
        // A reply with end 0 reaches its listener but leaves it registered.
        assertEquals(0, reply.json.getInt("end"));
        assertTrue(ResponseHelper.gatewayResponseListeners.contains(reply));

        channel.writeInbound(frame(reply.getMsgId(), "response", 1), frame(null, "report", null));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, reply.json.getInt("end"));
        // With end 1 the last reply is delivered and the listener removed. The other Reply, whose
        // msg_id differs, gets nothing, while the report reaches the listener keyed by msg_class
        // and msg_name.
        assertFalse(ResponseHelper.gatewayResponseListeners.contains(reply));
        assertNull(other.json);
        assertEquals("report", report[0].getString("msg_type"));
    }

    private static ByteBuf frame(String msgId, String type, Integer end) throws JSONException {
        // org.json's put drops a key whose value is null, so frame(null, "report", null) carries
        // no msg_id and no end.
        JSONObject json = new JSONObject().put("msg_class", "control_mgmt").put("msg_name", "device_state_report")
                .put("msg_type", type).put("msg_id", msgId).put("end", end);
        return ByteBufUtils.getSendByteBuf(BwInstructCreator.createFinalInstruction(json.toString()));
    }
}
