/*
 * Covers binding a community by scan. The hub, with nothing bound, offers binding. The scanner's
 * result is handed back to it by hand, the level picker chooses building, unit and room, and the
 * form submits to the backend store. scanToLevels and openForm build this path for the tests. The
 * tests then check the stored binding's status, area, address and photo, and the path passed to
 * the form.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GarrisonBindingActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        // Clears the resident's bindings, so the hub opens with nothing bound and shows the 暂无绑定社区
        // dialog.
        Backend.store().remove("bindings", "appuserid", Jobs.RESIDENT_PHONE);
    }

    /** 16.2: with no community bound, the hub offers the scanner; the scanned community is bound to a room and waits for its check. */
    @Test
    public void bindsTheScannedCommunitysRoom() throws Exception {
        BindingCommunityActivity form = openForm();
        form.findViewById(R.id.btn_reqairs_comit).performClick();
        // The success toast must appear before the store is read, so the binding has been written.
        Jobs.waitForToast("上传成功");
        JsonObject binding = Backend.store().find("bindings", "appuserid", Jobs.RESIDENT_PHONE);
        // A fresh binding waits for its check. The area id and address come from the first entry
        // picked at each level, with the address parts joined by ▶.
        assertEquals("uncheck", binding.get("status").getAsString());
        assertEquals(1011, binding.get("areaId").getAsInt());
        assertEquals("1单元▶101室", binding.get("address").getAsString());
    }

    /** 16.2: a photo picked on the form is sent with the binding. */
    @Test
    public void sendsThePickedPhoto() throws Exception {
        BindingCommunityActivity form = openForm();
        // Write-storage permission is granted first, so the album pick can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.pickAlbumPhoto((GridView) form.findViewById(R.id.gv_phone_comit));
        form.findViewById(R.id.btn_reqairs_comit).performClick();
        Jobs.waitForToast("上传成功");
        JsonObject binding = Backend.store().find("bindings", "appuserid", Jobs.RESIDENT_PHONE);
        // The photo is sent as a JPEG data URI carrying base64 data.
        assertTrue(binding.get("img").getAsString().startsWith("data:image/jpeg;base64,"));
    }

    /** From 云对讲 with no community bound: 去绑定, the scanner hands back community 1, and its levels show. */
    private GarrisonBindingActivity scanToLevels() throws Exception {
        CloudLntercomActivity hub = Robolectric.buildActivity(CloudLntercomActivity.class).setup().get();
        // The yes button of the no-binding dialog starts the scanner for a result.
        Jobs.dialog("暂无绑定社区").findViewById(R.id.btn_binding_yes).performClick();
        Intent scan = shadowOf(hub).getNextStartedActivityForResult().intent;
        // The started intent must target the zxing CaptureActivity.
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's reply is built by hand, and its result_string carries community 1.
        Bundle scanned = new Bundle();
        scanned.putInt("result_type", 1);
        scanned.putString("result_string", "1");
        // Robolectric delivers this result to the hub as if the scanner had returned it, and the
        // level picker follows.
        shadowOf(hub).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(scanned));

        GarrisonBindingActivity garrison = Jobs.next(GarrisonBindingActivity.class);
        Jobs.waitForText(garrison, "阳光花园");
        return garrison;
    }

    private BindingCommunityActivity openForm() throws Exception {
        GarrisonBindingActivity garrison = scanToLevels();
        RecyclerView levels = garrison.findViewById(R.id.mRecyclerview);
        for (int level = 0; level < 3; level++) { // 1幢, 1单元, 101室: the first of each
            Jobs.pick(Jobs.row(levels, level).findViewById(R.id.relati_type));
        }
        // Confirming carries the chosen path on to the binding form.
        garrison.findViewById(R.id.bt_ok).performClick();

        BindingCommunityActivity form = Jobs.next(BindingCommunityActivity.class);
        Jobs.waitForText(form, "阳光花园1幢");
        ((EditText) form.findViewById(R.id.et_name)).setText("张伟");
        ((EditText) form.findViewById(R.id.et_id_number)).setText("370811198801011234");
        return form;
    }

    /** 16.2: picking the same 幢 again does not repeat it in the chosen path. */
    @Test
    public void repickingALevelKeepsThePath() throws Exception {
        GarrisonBindingActivity garrison = scanToLevels();
        RecyclerView levels = garrison.findViewById(R.id.mRecyclerview);
        // Row 0 is picked twice before unit and room. The path passed on must still hold 1幢 only
        // once.
        for (int level : new int[]{0, 0, 1, 2}) {
            Jobs.pick(Jobs.row(levels, level).findViewById(R.id.relati_type));
        }
        garrison.findViewById(R.id.bt_ok).performClick();
        // The path travels in the stringBuffer extra of the next started intent, with its parts
        // joined by ▶.
        assertEquals("1幢▶1单元▶101室", Jobs.nextStarted().getStringExtra("stringBuffer"));
    }
}
