/*
 * Wraps a list of IPCInfo entries behind a getter; nothing in this class assigns the field.
 */
package com.cynonex.weiju.info.security;

import com.cynonex.weiju.info.Info;

import java.util.List;

public class IPCInfoList extends Info {

    private List<IPCInfo> list;

    public List<IPCInfo> getList() {
        return list;
    }
}
