/*
 * Wraps one answer's alarms; getList hands out the held list itself.
 */
package com.cynonex.weiju.info.security;

import com.cynonex.weiju.info.Info;

import java.util.List;

public class AlarmInfoList extends Info {

    private List<AlarmInfo> list;

    public List<AlarmInfo> getList() {
        return list;
    }
}
