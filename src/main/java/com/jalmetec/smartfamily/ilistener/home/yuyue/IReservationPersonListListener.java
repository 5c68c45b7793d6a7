/*
 * Callback pair delivering either a list of reservation person beans or an error string.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

import com.jalmetec.smartfamily.bean.ReservationPersonBean;

import java.util.List;

public interface IReservationPersonListListener {

    void onReservationPersonListSuccess(List<ReservationPersonBean> personList);

    void onReservationPersonListError(String err);
}
