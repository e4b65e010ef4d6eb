/*
 * Serializable wrapper that adds a list of DeployInfo entries to InfoList. The list is null until
 * setList stores a reference, and getList returns that same reference.
 */
package com.cynonex.weiju.info.deploy;

import com.cynonex.weiju.info.InfoList;

import java.io.Serializable;
import java.util.List;

/**
 * 获取设备列表信息
 */
public class DeployInfoList extends InfoList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<DeployInfo> list;

    public List<DeployInfo> getList() {
        return list;
    }

    public void setList(List<DeployInfo> list) {
        this.list = list;
    }

}
