/*
 * WeChat account callbacks in three success and failure pairs: fetching info, which carries a
 * WeChat info object, then binding and unbinding.
 */
package com.jalmetec.smartfamily.ilistener.me.setting;

import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;

public interface AboutWeChatListener {
    void getWeChatInfoSuccess(WeChatInfo result);
    void getWeChatInfoFailure(String msg);
    void bindWeChatSuccess();
    void bindWeChatFailure(String msg);
    void unbindWeChatSuccess();
    void unbindWeChatFailure(String msg);
}
