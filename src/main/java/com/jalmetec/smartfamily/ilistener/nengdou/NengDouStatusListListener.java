/*
 * Delivers rule beans keyed by integer in a map, or a failure message.
 */
package com.jalmetec.smartfamily.ilistener.nengdou;

import com.jalmetec.smartfamily.bean.NengDouRuleBean;

import java.util.HashMap;

public interface NengDouStatusListListener {
    void getNengDouListSuccess(HashMap<Integer, NengDouRuleBean> result);
    void getNengDouFailure(String msg);
}
