/*
 * Holds one unlock record: its id, a numeric type, the String device_code it names and a
 * create_time.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class UnlockInfo extends Info implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats instances from every build as compatible; raise it
     * when the fields change in a way that older data cannot match.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private int type;
    private String device_code;
    private long create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

}
