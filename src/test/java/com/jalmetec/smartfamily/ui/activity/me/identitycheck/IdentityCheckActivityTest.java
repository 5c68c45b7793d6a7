/*
 * Tests the identity check screens as user 10003, who has no house. Setup opens the request list
 * and waits for the existing request. One test then opens that request's detail; the other adds a
 * request by picking a community and a house on their own screens. Those pickers are built from
 * the intents the add screen starts, and hand passes each result back so the add screen receives
 * the choice.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 19.12: a user with no house sees her requests and asks to be verified for a house she picks. */
@RunWith(RobolectricTestRunner.class)
public class IdentityCheckActivityTest {

    private IdentityCheckActivity checks;

    @Before
    public void signIn() throws Exception {
        Jobs.backend();
        Jobs.signIn("10003", "13800000003");
        checks = Robolectric.buildActivity(IdentityCheckActivity.class, new Intent()
                .putExtra("title", "使用条款和隐私政策").putExtra("url", "https://www.smarthome-service.example:48888/wisdom/Policy.html")).setup().get();
        Jobs.waitForText(checks, "阳光花园-1幢1单元101室");
    }

    @Test
    public void showsARequestsDetail() throws Exception {
        ((ListView) checks.findViewById(R.id.lv_identitycheck_list)).performItemClick(null, 0, 0);
        IdentityDetailActivity detail = Jobs.next(IdentityDetailActivity.class);
        Jobs.waitForText(detail, "名字: 李娜");
        Jobs.waitForText(detail, "类型: 租户");
    }

    @Test
    public void asksForAHouse() throws Exception {
        checks.findViewById(R.id.iv_right_icom).performClick();
        final AddIdentityCheckActivity add = Jobs.next(AddIdentityCheckActivity.class);
        add.findViewById(R.id.tv_addcheck_communityname).performClick();
        Intent toCommunity = Jobs.nextStarted();
        ChoiceCommunityActivity community = Robolectric.buildActivity(ChoiceCommunityActivity.class, toCommunity).setup().get();
        Jobs.waitForText(community, "阳光花园");
        ((ListView) community.findViewById(R.id.lv_choice_list)).performItemClick(null, 0, 0);
        hand(add, toCommunity, community);

        add.findViewById(R.id.tv_addcheck_buildingName).performClick();
        Intent toHouse = Jobs.nextStarted();
        ChoiceHouseActivity house = Robolectric.buildActivity(ChoiceHouseActivity.class, toHouse).setup().get();
        Jobs.waitForText(house, "2幢1单元101室");
        ((ListView) house.findViewById(R.id.lv_public_list)).performItemClick(null, 3, 0);
        hand(add, toHouse, house);

        // Each spinner is set through Jobs.pick before the confirm button, so every field on the
        // form has a value.
        Jobs.pick(add.findViewById(R.id.sp_addcheck_type));
        ((EditText) add.findViewById(R.id.et_addcheck_name)).setText("李娜");
        Jobs.pick(add.findViewById(R.id.sp_addcheck_nationality));
        Jobs.pick(add.findViewById(R.id.sp_addcheck_sex));
        Jobs.pick(add.findViewById(R.id.sp_addcheck_nation));
        add.findViewById(R.id.btn_addcheck_confirm).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // The new audit row is looked up by building 201 and must belong to user 10003, with
        // auditStatus and relationType both 1.
        JsonObject request = Backend.store().find("audits", "buildingId", "201");
        assertEquals("10003", request.get("userId").getAsString());
        assertEquals("1", request.get("auditStatus").getAsString());
        assertEquals("1", request.get("relationType").getAsString());
    }

    /** Hands a picker screen's result back to the screen that started it. */
    private static void hand(Activity caller, Intent started, Activity picker) {
        // The picker must already be finishing, so its result code and intent are set before they
        // are handed on.
        assertEquals(true, picker.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
