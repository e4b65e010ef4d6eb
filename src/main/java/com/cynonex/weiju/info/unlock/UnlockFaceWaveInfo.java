/*
 * Holds an apartment's current face wave: its content and the span from effect_time to
 * expired_time.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class UnlockFaceWaveInfo extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    private String content;
    /**
     * FaceWaveTest finds expired_time exactly 86400 above effect_time for a wave created with no
     * settings.
     */
    private long effect_time;
    private long expired_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

}
