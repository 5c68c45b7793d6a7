package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ImgFileInfo;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgFileListActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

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
     * uploaded, then the refund asked. The album list needs the device's media store (a gallery),
     * which isn't here: the test opens the album screen as the list does, with a folder of one picture.
     */
    @Test
    public void asksARefundWithAPhoto() throws Exception {
        final JsonObject order = Backend.store().find("orders", "orderNumber", PAID);
        order.addProperty("displayStatus", 4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class).putExtra("ordernumber", PAID);
        final ApplyRefundActivity refund = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
        ((EditText) refund.findViewById(R.id.et_applyrefund_reason)).setText("大米受潮了");

        final GridView grid = (GridView) refund.findViewById(R.id.gv_applyrefund_photo);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getChildCount() == 1;
            }
        });
        grid.getChildAt(0).findViewById(R.id.photo_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent album = Jobs.nextStarted();
        assertEquals(ImgFileListActivity.class.getName(), album.getComponent().getClassName());
        ImgFileInfo folder = new ImgFileInfo();
        folder.folderName = "Camera";
        File picture = File.createTempFile("refund", ".png");
        picture.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        folder.imgPaths.add(picture.getPath());
        Intent open = new Intent(refund, ImgsActivity.class).putExtra("data", folder)
                .putExtra("allow_count", album.getIntExtra("allow_count", 1)).putExtra("is_multi_photo", album.getBooleanExtra("is_multi_photo", false));
        ImgsActivity photos = Robolectric.buildActivity(ImgsActivity.class, open).setup().get();
        final View cell = ((ViewGroup) photos.findViewById(R.id.grid_view)).getChildAt(0).findViewById(R.id.click_view);
        final TextView done = (TextView) photos.findViewById(R.id.right_text);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                cell.performClick();
                return done.getText().toString().startsWith("完成(1/");
            }
        });
        done.performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getCount() == 2;
            }
        });

        refund.findViewById(R.id.btn_applyrefund_submit).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return refund.isFinishing();
            }
        });
        assertEquals(1, shadowOf(refund).getResultCode());
        assertEquals("1", order.get("displayStatus").getAsString());
        assertEquals("大米受潮了", order.get("refundReason").getAsString());
        assertTrue(order.get("refundImages").getAsString().startsWith("/"));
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
