/*
 * Drives the venue-booking models one after another against the backend store: list the venues,
 * check the charge, book a slot, list the day's bookings, then cancel. Each listener appends
 * either its result or its error text to got. The waits on got's size keep the calls in order, and
 * any failure shows up as an error string in the asserted values. The booking id read back from
 * got links the booking, the cancel call and the final store check.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.bean.ReservationPersonBean;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.bean.ResourceBidBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationPersonListListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationResourceListListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceBidListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceCancelListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceIfBidListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

/**
 * 21.3: no screen of the tree books a venue (the booking screens are absent and nothing starts these
 * models), so the models are driven in the order such a screen would: venues, charge, booking, the
 * day's bookings, cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationModelsTest {

    @Test
    public void booksAndCancelsAVenue() throws Exception {
        Jobs.signInResident();
        final List<Object> got = new ArrayList<>();
        new ReservationResourceListModel(new IReservationResourceListListener() {
            public void onReservationResourceListSuccess(List<ReservationResouceBean> list) {
                // Only the first venue's name is kept. An empty list would throw inside the
                // callback instead of adding an entry.
                got.add(list.get(0).getResourceName());
            }

            public void onReservationResourceListError(String err) {
                got.add(err);
            }
        }).requestResList("2");
        Jobs.waitFor(() -> got.size() == 1); // the two replies would race
        new ResourceIfBidModel(new IResourceIfBidListener() {
            public void onResourceIfBidSuccess(String status) {
                got.add(status);
            }

            public void onResourceIfBidError(String err) {
                got.add(err);
            }
        }).requestData("2", "2018-06-01", "0");
        Jobs.waitFor(() -> got.size() == 2);
        // The first venue's name and the charge check's status "0" must arrive in that order,
        // since each call waits for the one before it.
        assertEquals("[会议室, 0]", got.toString());

        new ResourceBidModel(new IResourceBidListener() {
            public void onResourceBidSuccess(ResourceBidBean bean) {
                got.add(bean.getId());
            }

            public void onResourceBidError(String err) {
                got.add(err);
            }
        }).requestData("2", "09:00", "10:00", Jobs.RESIDENT_ID, "1", "0", "2018-06-01");
        Jobs.waitFor(() -> got.size() == 3);
        // getId's value was stored in got as an Integer, so the cast unboxes it for the cancel
        // call and the store lookup.
        final int id = (Integer) got.get(2);
        new ReservationPersonListModel(new IReservationPersonListListener() {
            public void onReservationPersonListSuccess(List<ReservationPersonBean> list) {
                got.add(list.size());
            }

            public void onReservationPersonListError(String err) {
                got.add(err);
            }
        }).requestInfoList("2", "2018-06-01", Jobs.RESIDENT_ID);
        Jobs.waitFor(() -> got.size() == 4);
        // Exactly one booking for this resident on that day, the one just made.
        assertEquals(1, got.get(3));

        new ResourceCancelModel(new IResourceCancelListener() {
            public void onResourceCancelSuccess() {
                got.add("cancelled");
            }

            public void onResourceCancelError(String err) {
                got.add(err);
            }
        }).requestData(id);
        Jobs.waitFor(() -> got.size() == 5);
        assertEquals("cancelled", got.get(4));
        // Cancelling keeps the record in the store and sets its status to "0" instead of removing
        // it.
        assertEquals("0", Backend.store().find("reservations", "id", id).get("status").getAsString());
    }
}
