/*
 * Wraps one answer's armings; getList hands out the held list itself.
 */
package com.cynonex.weiju.info.security;

import com.cynonex.weiju.info.Info;

import java.util.List;

public class DeployInfoList extends Info {

    private List<DeployInfo> list;

    public List<DeployInfo> getList() {
        return list;
    }
}
