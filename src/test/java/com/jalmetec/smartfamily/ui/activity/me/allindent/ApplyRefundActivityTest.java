/*
 * Tests the refund request screen. One test fills in a reason, picks an album photo and submits
 * for a paid order, then checks the order row in Backend.store(). The other opens the refund rules
 * page. The photo path needs storage permission granted before the screen is built, and the grid
 * laid out before the pick.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyRefundActivityTest {

    private static final String PAID = "SO20180420100001";

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /**
     * 5.15: a refund for a paid order, with a reason and a photo picked from an album; the photo is
     * uploaded, then the refund asked.
     */
    @Test
    public void asksARefundWithAPhoto() throws Exception {
        final JsonObject order = Backend.store().find("orders", "orderNumber", PAID);
        // displayStatus 4 is set so that the order is paid when the refund is asked.
        order.addProperty("displayStatus", 4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class).putExtra("ordernumber", PAID);
        final ApplyRefundActivity refund = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
        ((EditText) refund.findViewById(R.id.et_applyrefund_reason)).setText("大米受潮了");

        final GridView grid = (GridView) refund.findViewById(R.id.gv_applyrefund_photo);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The grid has one child before any photo is picked; the pick waits for it.
                return grid.getChildCount() == 1;
            }
        });
        Jobs.pickAlbumPhoto(grid);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter count rising from 1 to 2 shows that the picked photo was added to
                // the grid.
                return grid.getAdapter().getCount() == 2;
            }
        });

        refund.findViewById(R.id.btn_applyrefund_submit).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return refund.isFinishing();
            }
        });
        // The screen ends with result code 1. The order then holds displayStatus 1, the typed
        // reason, and an image path starting with a slash.
        assertEquals(1, shadowOf(refund).getResultCode());
        assertEquals("1", order.get("displayStatus").getAsString());
        assertEquals("大米受潮了", order.get("refundReason").getAsString());
        assertTrue(order.get("refundImages").getAsString().startsWith("/"));
        // The test ends only once no thread of ApplyRefundActivity is still running.
        Jobs.waitFor(() -> !Jobs.threadRunning(ApplyRefundActivity.class));
    }

    /** 5.16: 退款说明 on the refund screen opens the refund rules page. */
    @Test
    public void showsTheRefundRules() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class).putExtra("ordernumber", PAID);
        ApplyRefundActivity refund = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
        Jobs.tapText(refund, "退款说明 ›");
        RefundDetailActivity rules = Jobs.next(RefundDetailActivity.class);
        assertEquals("https://www.server.example:48888/wisdom/refundment.html", Jobs.loadedUrl(rules));
    }
}
