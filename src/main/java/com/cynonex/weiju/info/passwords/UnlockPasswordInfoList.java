/*
 * Holds an apartment's unlock passwords in list, in creation order. PasswordTest shows that a
 * deleted password drops out of it, leaving the list empty rather than null.
 */
package com.cynonex.weiju.info.passwords;

import com.cynonex.weiju.info.InfoList;

import java.io.Serializable;
import java.util.List;

public class UnlockPasswordInfoList extends InfoList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<UnlockPasswordInfo> list;

    public List<UnlockPasswordInfo> getList() {
        return list;
    }

    public void setList(List<UnlockPasswordInfo> list) {
        this.list = list;
    }

}
