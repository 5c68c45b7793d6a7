/*
 * Walks the car screens as the resident in one test: the list, a car's detail and licence photo,
 * then registering a new car with a licence photo picked from the album. The add screen is built
 * from the intent that the list starts. After it finishes, its result code is handed back to the
 * list so the new plate shows. Storage permission is granted before the photo pick.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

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
public class MyCarActivityTest {

    /** 19.11: the user's cars, a car's details and licence photo, and a new car registered with its licence photo. */
    @Test
    public void listsShowsAndRegistersCars() throws Exception {
        Jobs.signInResident();
        final MyCarActivity cars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        Jobs.waitForText(cars, "鲁H12345");
        ((ListView) cars.findViewById(R.id.lv_mycar_list)).getChildAt(0).performClick();
        CarDetailActivity detail = Jobs.next(CarDetailActivity.class);
        assertTrue(Jobs.texts(detail.getWindow().getDecorView()).contains("阳光花园1幢1单元101室"));
        detail.findViewById(R.id.iv_cardetail_license).performClick();
        // The licence tap is checked only through the photo path extra on the started intent.
        assertEquals("/images/car/1.png", Jobs.nextStarted().getStringExtra("drivingLicensePhoto"));

        cars.findViewById(R.id.iv_right_icom).performClick();
        Intent toAdd = Jobs.nextStarted();
        final AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.et_addcar_carId)).setText("鲁H88888");
        ((EditText) add.findViewById(R.id.et_addcar_phone)).setText(Jobs.RESIDENT_PHONE);
        ((EditText) add.findViewById(R.id.et_addcar_name)).setText("张伟");
        ((EditText) add.findViewById(R.id.et_addcar_address)).setText("阳光花园1幢1单元101室");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.pickAlbumPhoto((GridView) add.findViewById(R.id.gv_addcar_licensephoto));
        add.findViewById(R.id.btn_addcar_submit).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // The new car row must name the resident as creator, and its licence photo path must point
        // under /images/upload/, which shows the picked photo was uploaded.
        assertEquals(Jobs.RESIDENT_ID, Backend.store().find("cars", "plateNo", "鲁H88888").get("createUser").getAsString());
        assertTrue(Backend.store().find("cars", "plateNo", "鲁H88888").get("drivingLicensePhoto").getAsString().startsWith("/images/upload/"));
        // Passing the add screen's result code with no data makes the list show the new plate.
        shadowOf(cars).receiveResult(toAdd, AddCarActivity.MYCAR_ADDCAR_RESULTCODE, null);
        Jobs.waitForText(cars, "鲁H88888");
    }
}
