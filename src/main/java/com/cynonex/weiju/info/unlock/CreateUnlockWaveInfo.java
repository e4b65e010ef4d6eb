/*
 * Holds only the id and content of a newly created unlock wave, the reply to a create.
 * UnlockWaveInfo carries the full record with its times, count and remark.
 */
package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class CreateUnlockWaveInfo extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    private int id;
    private String content;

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

}
