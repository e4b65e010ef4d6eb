/*
 * Wraps monitor entries in list, the same single-field shape as the other InfoList results, so
 * callers read them through getList().
 */
package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.InfoList;

import java.io.Serializable;
import java.util.List;

public class MonitorInfoList extends InfoList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<MonitorInfo> list;

    public List<MonitorInfo> getList() {
        return list;
    }

    public void setList(List<MonitorInfo> list) {
        this.list = list;
    }

}
