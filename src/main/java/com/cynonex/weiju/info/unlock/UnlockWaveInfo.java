/*
 * Holds one unlock wave with all its settings: content, a numeric type, the span from effect_time
 * to expired_time, a count, a remark and a create_time.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class UnlockWaveInfo extends Info implements Serializable {

    /**
     * Fixed at 1, so Java serialization accepts instances from every build alike; raise it when a
     * field change breaks compatibility with data already stored.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id and content share their names and types with CreateUnlockWaveInfo, the reply to a create,
     * which carries only these two fields.
     */
    private int id;
    private String content;
    private int type;
    private long effect_time;
    private long expired_time;
    private int count;
    private String remark;
    private long create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getEffect_time() {
        return effect_time;
    }

    public void setEffect_time(long effect_time) {
        this.effect_time = effect_time;
    }

    public long getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(long expired_time) {
        this.expired_time = expired_time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

}
