/*
 * WeChat login callbacks: success carries the WeChat info, failure a message string.
 */
package com.jalmetec.smartfamily.ilistener.login;

import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;

public interface LoginByWeChatListener {
    //微信登录成功
    void weChatSuccess(WeChatInfo weChatInfo);
    //微信登录失败
    void weChatFailure(String s);
}
