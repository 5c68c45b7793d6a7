/*
 * Wraps a list of CallInfo records behind a getter; nothing in this class assigns the field.
 */
package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

import java.util.List;

public class CallInfoList extends Info {

    private List<CallInfo> list;

    public List<CallInfo> getList() {
        return list;
    }
}
