/*
 * Wraps a page or time window of alarms in list. AlarmTest shows the entries in recording order,
 * oldest first.
 */
package com.cynonex.weiju.info.alarm;

import com.cynonex.weiju.info.InfoList;

import java.io.Serializable;
import java.util.List;

public class AlarmInfoList extends InfoList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<AlarmInfo> list;

    public List<AlarmInfo> getList() {
        return list;
    }

    public void setList(List<AlarmInfo> list) {
        this.list = list;
    }

}
