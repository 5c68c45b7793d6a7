/*
 * Tests the owner's household screen, which loads its member list from the Backend store when it
 * opens. Each test starts from that loaded list, with the member 李娜 shown. One test opens two
 * members and checks that only the pending one offers approval. It approves that member and checks
 * the stored audit status and the result code. The other test fills in the add-member form and
 * checks the audit record that gets stored for the new phone number.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.widget.EditText;
import android.widget.ListView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 19.10: the owner's household members: approve a member's request (only a pending one offers it), add a member. */
@RunWith(RobolectricTestRunner.class)
public class MyHouseActivityTest {

    /**
     * The screen under test, rebuilt before each test so both tests start from a freshly loaded
     * list.
     */
    private MyHouseActivity house;

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        house = Robolectric.buildActivity(MyHouseActivity.class).setup().get();
        // Waiting for a known member's name makes sure the list has loaded before any row is
        // clicked.
        Jobs.waitForText(house, "姓名: 李娜");
    }

    @Test
    public void ownerApprovesAMember() throws Exception {
        ListView list = (ListView) house.findViewById(R.id.lv_myhouse_list);
        // Row 0 is a member whose detail hides the approve button, so approval is offered only on
        // a pending request.
        list.performItemClick(null, 0, 0);
        assertFalse(Jobs.next(HouseDetailActivity.class).findViewById(R.id.btn_check_agree).isShown());
        // Row 1 is the pending request; its detail shows the 待审核 status and the approve button.
        list.performItemClick(null, 1, 1);
        final HouseDetailActivity detail = Jobs.next(HouseDetailActivity.class);
        assertTrue(Jobs.texts(detail.getWindow().getDecorView()).contains("审核状态: 待审核"));
        assertTrue(detail.findViewById(R.id.btn_check_agree).isShown());
        detail.findViewById(R.id.btn_check_agree).performClick();
        // The approval goes through the backend, so the test polls until the detail screen
        // finishes rather than checking at once.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.isFinishing();
            }
        });
        // Audit 2 now holds status "3", the same value the settings test gives an approved house.
        assertEquals("3", Backend.store().find("audits", "id", "2").get("auditStatus").getAsString());
        // The detail screen reports back with MyHouseActivity's check result code, so the list can
        // react when it resumes.
        assertEquals(MyHouseActivity.MYHOUSE_CHECK_RESULTCODE, shadowOf(detail).getResultCode());
    }

    @Test
    public void ownerAddsAMember() throws Exception {
        // The right-hand icon in the title bar opens the add-member form.
        house.findViewById(R.id.iv_right_icom).performClick();
        final AddMyhouseActivity add = Jobs.next(AddMyhouseActivity.class);
        // Each spinner gets a choice through Jobs.pick, so every required field of the form has a
        // value.
        Jobs.pick(add.findViewById(R.id.sp_addhouse_type));
        ((EditText) add.findViewById(R.id.et_addhouse_name)).setText("张小明");
        Jobs.pick(add.findViewById(R.id.sp_addhouse_nationality));
        ((EditText) add.findViewById(R.id.et_addhouse_phone)).setText("13800000009");
        Jobs.pick(add.findViewById(R.id.sp_addhouse_sex));
        Jobs.pick(add.findViewById(R.id.sp_addhouse_nation));
        // Confirming submits the form in the background; the form closes when the backend accepts
        // it.
        add.findViewById(R.id.btn_addhouse_confirm).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // The new audit is looked up by the phone number typed in. It takes the owner's building
        // 101, and its relationType is stored as "2".
        assertEquals("101", Backend.store().find("audits", "mobilePhone", "13800000009").get("buildingId").getAsString());
        assertEquals("2", Backend.store().find("audits", "mobilePhone", "13800000009").get("relationType").getAsString());
    }
}
