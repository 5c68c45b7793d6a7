/*
 * Wraps a list of UnlockInfo records behind a getter; nothing in this class assigns the field.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

import java.util.List;

public class UnlockInfoList extends Info {

    private List<UnlockInfo> list;

    public List<UnlockInfo> getList() {
        return list;
    }
}
