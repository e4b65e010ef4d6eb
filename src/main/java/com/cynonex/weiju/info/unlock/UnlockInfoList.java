/*
 * Wraps unlock records in list, the same single-field shape as the other InfoList results, so
 * callers read them through getList().
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.InfoList;

import java.io.Serializable;
import java.util.List;

public class UnlockInfoList extends InfoList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<UnlockInfo> list;

    public List<UnlockInfo> getList() {
        return list;
    }

    public void setList(List<UnlockInfo> list) {
        this.list = list;
    }

}
