/*
 * Callback pair delivering either a list of device equipment info beans or an error string.
 */
package com.jalmetec.smartfamily.ilistener.home.vedio;

import com.jalmetec.smartfamily.bean.DeviceEquipmentInfoVoSetBean;

import java.util.List;

public interface IGetVedioListListener {

    void onGetVedioListSuccess(List<DeviceEquipmentInfoVoSetBean> videoList);

    void onGetVedioListError(String err);

}
