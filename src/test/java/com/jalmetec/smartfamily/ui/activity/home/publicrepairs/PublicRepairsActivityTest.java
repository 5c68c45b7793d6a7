/*
 * Tests the repair flows as the resident on a 1200dp-tall screen configuration. The filing test
 * fills the form, chooses a type from a wheel popup, adds an album photo, submits, and checks the
 * stored complaint and the started history screen. The history test opens the finished tab, a
 * repair's detail and its photo viewer. The rating test rates a finished repair, then hands the
 * evaluate screen's result back to the detail by hand and checks that the rating is shown instead
 * of the button.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The repair jobs: filing with an album photo, the history, a repair's detail and rating it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PublicRepairsActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 8.1 and 8.2: a titled report of a chosen type with a photo picked from an album. */
    @Test
    public void filesARepairWithAnAlbumPhoto() throws Exception {
        // Storage permission is needed for the album photo to be picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final PublicRepairsActivity activity = Robolectric.buildActivity(PublicRepairsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_publicrepairs_title)).setText("单元门坏了");
        ((EditText) activity.findViewById(R.id.et_publicrepairs_content)).setText("2单元门锁打不开。");
        final View picker = activity.findViewById(R.id.sp_addcheck_type);
        // Keeps tapping the type picker until a popup window exists, because a single tap may not
        // open it yet.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Jobs.tap(picker);
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
            }
        });
        // The wheel popup has no text to match, so it is found with an empty string.
        View wheel = Jobs.popup("");
        ((WheelView) wheel.findViewById(R.id.stringPicker)).setCurrentItem(1);
        // Wheel index 1, set on the previous line, is stored as taskTypeCode "2", as checked
        // below.
        Jobs.tap(wheel.findViewById(R.id.finish));

        GridView grid = (GridView) activity.findViewById(R.id.gv_phone_comit);
        Jobs.pickAlbumPhoto(grid);
        // One picked photo gives two grid cells: the photo plus one more cell.
        assertEquals(2, grid.getAdapter().getCount());

        Jobs.tap(activity.findViewById(R.id.btn_reqairs_comit));
        // Submitting starts the repair history screen.
        assertEquals(RecordeRepairsAvtivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        JsonObject filed = Backend.store().find("complains", "title", "单元门坏了");
        assertEquals("2", filed.get("taskTypeCode").getAsString());
        // The single picked photo arrives as exactly one stored image.
        assertEquals(1, filed.getAsJsonArray("images").size());
        // Waits for the screen's background thread to end before the test finishes.
        Jobs.waitFor(() -> !Jobs.threadRunning(PublicRepairsActivity.class));
    }

    /** 8.3 and 8.4: the finished tab lists the seeded repair; its detail shows who fixed it, and its photo opens. */
    @Test
    public void showsTheHistoryAndARepairsDetail() throws Exception {
        PublicRepairsActivity repairs = Robolectric.buildActivity(PublicRepairsActivity.class).setup().get();
        // The title's right icon opens the repair history.
        Jobs.tap(repairs.findViewById(R.id.iv_right_icom));
        RecordeRepairsAvtivity history = Jobs.next(RecordeRepairsAvtivity.class);
        // Switches the history to the finished repairs, where the seeded repair is listed.
        Jobs.tap(history.findViewById(R.id.btn_yes_comment));
        Jobs.waitForText(history, "楼道灯不亮");
        assertTrue(Jobs.texts(history.getWindow().getDecorView()).contains("已完成"));
        // Opens the first finished repair's detail.
        Jobs.tap(((ViewGroup) history.findViewById(R.id.lv_count)).getChildAt(0));

        RepairsDetailActivity detail = Jobs.next(RepairsDetailActivity.class);
        Jobs.waitForText(detail, "姓名: 陈师傅");
        assertTrue(Jobs.texts(detail.getWindow().getDecorView()).contains("已更换灯泡, 恢复照明。"));
        Jobs.tap(((ViewGroup) detail.findViewById(R.id.rv_repairsdetail_attachments)).getChildAt(0));
        Intent photo = Jobs.nextStarted();
        // The viewer is handed the photo paths as a string list, the first being the seeded path.
        assertEquals("/images/repair/1.png", photo.getStringArrayListExtra("photoList").get(0));
        // The viewer is built from the started intent, so it receives exactly the extras the
        // detail passed.
        RepairsPhotoActivity viewer = Robolectric.buildActivity(RepairsPhotoActivity.class, photo).setup().get();
        // With one photo, the counter reads "1/1".
        Jobs.waitForText(viewer, "1/1");
    }

    /** 8.5: rating a finished repair; the detail then shows the rating instead of the button. */
    @Test
    public void ratesAFinishedRepair() throws Exception {
        // The repair id is passed as an int, selecting seeded complaint 1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RepairsDetailActivity.class).putExtra("id", 1);
        RepairsDetailActivity detail = Robolectric.buildActivity(RepairsDetailActivity.class, open).setup().get();
        Jobs.waitForText(detail, "姓名: 陈师傅");
        Jobs.tap(detail.findViewById(R.id.btn_reqairsdetail_goevaluate));
        Intent next = Jobs.nextStarted();
        // The evaluate screen is built from the intent the detail started, so it knows which
        // repair to rate.
        RepairsEvaluateActivity evaluate = Robolectric.buildActivity(RepairsEvaluateActivity.class, next).setup().get();
        ViewGroup stars = (ViewGroup) evaluate.findViewById(R.id.rb_evaluate_grade);
        // Tapping the last star of the rating bar gives the top rating, stored as level 5.
        Jobs.tap(stars.getChildAt(stars.getChildCount() - 1));
        ((EditText) evaluate.findViewById(R.id.et_repairs_evaluatecontent)).setText("师傅很及时");
        Jobs.tap(evaluate.findViewById(R.id.btn_reqairs_comitevaluate));
        // The evaluate screen finishes once the rating is saved, so waiting for it means the
        // request has completed.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return evaluate.isFinishing();
            }
        });
        List<JsonObject> logs = Backend.store().where("complains", "id", "1");
        // The rating is stored inside the first task log's evaluate object as level 5.
        assertEquals(5, logs.get(0).getAsJsonArray("taskLogs").get(0).getAsJsonObject().getAsJsonObject("taskLogEvaluateVo").get("level").getAsInt());
        // The activity result is not delivered automatically here, so the evaluate screen's code
        // and data are passed to the detail by hand, as its onActivityResult would receive them.
        shadowOf(detail).receiveResult(next, shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        Jobs.waitForText(detail, "师傅很及时");
        // Once rated, the rate button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_reqairsdetail_goevaluate).getVisibility());
    }

}
