/*
 * Receives the outcome of CloudGetOpticalimageListModel.getList: the parsed bean list on success,
 * or an error message otherwise.
 */
package com.jalmetec.smartfamily.ilistener.home;

import com.jalmetec.smartfamily.bean.CloudMagerBean;

import java.util.List;

/**
 * 获取视像列表接口响应并解析接口
 */
public interface ICloudGetOpticalimageListListener {

	void onOpticalimageListSuccess(List<CloudMagerBean> mList);

	void onOpticalimageListError(String msg);
}
