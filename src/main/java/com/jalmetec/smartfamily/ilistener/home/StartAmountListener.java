package com.jalmetec.smartfamily.ilistener.home;

import com.jalmetec.smartfamily.bean.StartAmountBean;

/**
 * 启动金额接口类
 */
public interface StartAmountListener {
    /**
     * 获取启动金额失败
     */
    void getStartAmountError(String msg);

    /**
     * 获取启动金额成功
     */
    void getStartAmountSuccess(StartAmountBean obj);
}
