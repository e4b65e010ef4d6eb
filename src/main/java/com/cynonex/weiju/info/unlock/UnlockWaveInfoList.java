/*
 * Wraps unlock waves in list, in the same single-field shape as every other InfoList result, read
 * through getList().
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.InfoList;

import java.io.Serializable;
import java.util.List;

public class UnlockWaveInfoList extends InfoList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<UnlockWaveInfo> list;

    public List<UnlockWaveInfo> getList() {
        return list;
    }

    public void setList(List<UnlockWaveInfo> list) {
        this.list = list;
    }

}
