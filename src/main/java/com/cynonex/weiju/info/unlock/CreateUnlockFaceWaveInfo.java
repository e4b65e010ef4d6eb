/*
 * Holds a new face wave's content. FaceWaveTest shows the detail then returns this same content,
 * with the older wave replaced.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class CreateUnlockFaceWaveInfo extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
