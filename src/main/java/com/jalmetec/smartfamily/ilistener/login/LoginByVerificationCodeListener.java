/*
 * Callbacks for two steps, fetching a code and logging in; login success carries the cellphone and
 * WeChat info.
 */
package com.jalmetec.smartfamily.ilistener.login;

import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;

public interface LoginByVerificationCodeListener {
    //获取验证码成功
    void verificationCodeGetSuccess();
    //获取验证码失败
    void verificationCodeGetFailure(String s);
    //登录成功
    void loginSuccess(String cellphone, WeChatInfo weChatInfo);
    //登录失败
    void loginFailure(String s);
}
