/*
 * Wraps one answer's elevator statuses; getList hands out the held list itself.
 */
package com.cynonex.weiju.info.elevator;

import com.cynonex.weiju.info.Info;

import java.util.List;

public class ElevatorInfoList extends Info {

    private List<ElevatorStatusInfo> list;

    public List<ElevatorStatusInfo> getList() {
        return list;
    }
}
