/*
 * Holds one arm or disarm record of an apartment. mode is 0 before any change and after disarming,
 * and 1 once armed; the server refuses other modes, such as 2, with status 400.
 */
package com.cynonex.weiju.info.deploy;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class DeployInfo extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    private int id;
    private int mode;
    private long create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

}
