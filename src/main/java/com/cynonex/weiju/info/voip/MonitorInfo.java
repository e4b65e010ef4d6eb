/*
 * Holds one monitor entry: its id, the int community_id it belongs to, a String device_code and a
 * display name.
 */
package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class MonitorInfo extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    private int id;
    /**
     * An int, while ApartmentInfo's community is a name String, so the two do not compare
     * directly; match on ids, not names.
     */
    private int community_id;
    private String device_code;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
