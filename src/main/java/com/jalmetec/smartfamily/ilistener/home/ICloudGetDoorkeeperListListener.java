/*
 * Callback pair for a list request: CloudMagerBean entries on success, or a message on failure.
 */
package com.jalmetec.smartfamily.ilistener.home;

import com.jalmetec.smartfamily.bean.CloudMagerBean;

import java.util.List;

/**
 * 获取联动器列表接口响应并解析接口
 */
public interface ICloudGetDoorkeeperListListener {

	void onDoorkeeperListSuccess(List<CloudMagerBean> mList);

	void onDoorkeeperListError(String msg);
}
