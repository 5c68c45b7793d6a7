/*
 * Wraps a list of MonitorInfo records behind a getter; nothing in this class assigns the field.
 */
package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

import java.util.List;

public class MonitorInfoList extends Info {

    private List<MonitorInfo> list;

    public List<MonitorInfo> getList() {
        return list;
    }
}
