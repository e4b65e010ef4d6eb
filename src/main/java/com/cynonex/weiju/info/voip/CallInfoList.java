/*
 * Wraps call records in list, the same single-field shape as the other InfoList results, so
 * callers read them through getList().
 */
package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.InfoList;

import java.io.Serializable;
import java.util.List;

public class CallInfoList extends InfoList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<CallInfo> list;

    public List<CallInfo> getList() {
        return list;
    }

    public void setList(List<CallInfo> list) {
        this.list = list;
    }

}
