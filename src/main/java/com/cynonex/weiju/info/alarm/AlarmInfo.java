/*
 * Holds one alarm raised in an apartment: its id, a numeric type, the text content and a
 * create_time.
 */
package com.cynonex.weiju.info.alarm;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class AlarmInfo extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * AlarmTest checks that id, type and content come back exactly as the alarm was recorded, so
     * the detail command returns the stored record unchanged.
     */
    private int id;
    private int type;
    private String content;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

}
