/*
 * Holds the apartments bound to the logged-in user in list, in binding order. An unbind or a start
 * time in the future leaves it empty rather than null.
 */
package com.cynonex.weiju.info.apartment;

import com.cynonex.weiju.info.InfoList;

import java.io.Serializable;
import java.util.List;

public class ApartmentInfoList extends InfoList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<ApartmentInfo> list;

    public List<ApartmentInfo> getList() {
        return list;
    }

    public void setList(List<ApartmentInfo> list) {
        this.list = list;
    }

}
