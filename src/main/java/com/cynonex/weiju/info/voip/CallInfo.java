/*
 * Holds one call record: its id, the String device_code it names, an int duration and a
 * create_time.
 */
package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class CallInfo extends Info implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats every build's instances as compatible; raise it
     * whenever the fields change in a way that older serialized data cannot match.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String device_code;
    private int duration;
    private long create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

}
