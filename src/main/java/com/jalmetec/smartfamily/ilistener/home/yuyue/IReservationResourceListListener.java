/*
 * Callback pair delivering either a list of reservation resource beans or an error string.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

import com.jalmetec.smartfamily.bean.ReservationResouceBean;

import java.util.List;

public interface IReservationResourceListListener {

    void onReservationResourceListSuccess(List<ReservationResouceBean> personList);

    void onReservationResourceListError(String err);
}
