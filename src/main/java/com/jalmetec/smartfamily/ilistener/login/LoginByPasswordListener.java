/*
 * Password-login callbacks: success with no data, or a failure message.
 */
package com.jalmetec.smartfamily.ilistener.login;

public interface LoginByPasswordListener {
    //登录成功
    void onPasswordSuccess();
    //登录失败
    void onPasswordFailure(String s);
}
