/*
 * Delivers a single rule bean, or a failure message.
 */
package com.jalmetec.smartfamily.ilistener.nengdou;

import com.jalmetec.smartfamily.bean.NengDouRuleBean;

public interface NengDouStatusListener {
    void getNengDouSuccess(NengDouRuleBean result);
    void getNengDouFailure(String msg);
}
