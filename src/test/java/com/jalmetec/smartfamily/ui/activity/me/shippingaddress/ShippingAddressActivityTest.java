/*
 * Tests the shipping address list and its add screen against the Backend store, which starts with
 * one address. The list is opened after a sign-in and waits for that address to show. Adding uses
 * the province picker's default choice and feeds the add screen's result back to the list by hand.
 * The second test adds a second address that is marked default. It then uses the check box and
 * delete controls in the list rows and checks the stored records.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 19.13: the shipping addresses: add one with the province picker, make it the default, delete the old one. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressActivityTest {

    /**
     * Set by open(), which each test calls after any store changes it needs.
     */
    private ShippingAddressActivity addresses;

    /**
     * Addresses belong to the signed-in user, so the resident is signed in first.
     */
    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** Opens the list as the settings hub does. */
    private void open() throws Exception {
        // The list is built with the same title and url extras as the settings hub sends.
        addresses = Robolectric.buildActivity(ShippingAddressActivity.class, new Intent().putExtra("title", "使用条款和隐私政策")
                .putExtra("url", "https://www.smarthome-service.example:48888/wisdom/Policy.html")).setup().get();
        // The full address of the starting record must show before any row or button is used.
        Jobs.waitForText(addresses, "山东省济宁市任城区阳光花园1幢1单元101室");
    }

    @Test
    public void addsAnAddress() throws Exception {
        open();
        addresses.findViewById(R.id.iv_right_icom).performClick();
        // The intent is kept, both to build the add screen from it and to hand its result back to
        // the list later.
        Intent toAdd = Jobs.nextStarted();
        final AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.et_addshipping_name)).setText("张伟");
        ((EditText) add.findViewById(R.id.et_addshipping_phone)).setText(Jobs.RESIDENT_PHONE);
        // The address field opens a picker dialog; its positive button accepts the picker's
        // preselected region.
        add.findViewById(R.id.tv_addshipping_address).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the dialog, so the chosen region is in
        // the form before it is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.et_addshipping_specificaddress)).setText("长安街1号");
        add.findViewById(R.id.btn_addshipping_submit).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // The stored area is the region taken from the picker: "北京市 东城区".
        assertEquals("北京市 东城区", Backend.store().find("addresses", "detailAddress", "长安街1号").get("area").getAsString());
        // The two activities were built separately, so the result is handed to the list by hand
        // through the shadow. The list then reloads and shows the new address.
        shadowOf(addresses).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        // The list shows the area followed directly by the detail address.
        Jobs.waitForText(addresses, "北京市 东城区长安街1号");
    }

    @Test
    public void makesAnotherTheDefaultAndDeletesTheOld() throws Exception {
        // The copy keeps record 1 unchanged. Only the id, the isDefault flag and the detail
        // address differ in the new record.
        com.google.gson.JsonObject second = Backend.store().find("addresses", "id", "1").deepCopy();
        second.addProperty("id", "2");
        second.addProperty("isDefault", "1");
        second.addProperty("detailAddress", "阳光花园2幢1单元101室");
        Backend.store().add("addresses", second);
        open();
        // Both addresses must be on screen before the rows are used.
        Jobs.waitForText(addresses, "山东省济宁市任城区阳光花园2幢1单元101室");
        final ListView list = (ListView) addresses.findViewById(R.id.lv_shippingaddress_list);
        // The check box in the second row is tapped to change the default.
        list.getChildAt(1).findViewById(R.id.cb_shippingitem_check).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The test polls until the 2幢 address is in the first row, following the list's
                // reorder.
                return Jobs.texts(list.getChildAt(0)).contains("阳光花园2幢1单元101室"); // the default comes first
            }
        });
        // Record 2's isDefault is now "0" in the store.
        assertEquals("0", Backend.store().find("addresses", "id", "2").get("isDefault").getAsString());
        View delete = list.getChildAt(1).findViewById(R.id.tv_shippingitem_delete);
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The delete has finished once record 1 can no longer be found in the store.
                return Backend.store().find("addresses", "id", "1") == null;
            }
        });
    }
}
