/*
 * Deletes a wave unlock identified by both its name and its numeric ID. The constructor stores the
 * pair. execute passes them, the context and the access token to the inherited deleteUnlockWave,
 * which reports an Info result to the callback.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.Info;

/**
 * 删除波形解锁命令
 */
public final class DeleteUnlockWaveCommand extends WeijuApiCommand {

    private String waveName;
    private int waveId;
    private InfoCallback<Info> callback;

    public DeleteUnlockWaveCommand(Context ctx, String waveName, int waveId) {
        super(ctx);
        this.waveName = waveName;
        this.waveId = waveId;

    }

    public void setCallback(InfoCallback<Info> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        deleteUnlockWave(context, getAccessToken(), waveName, waveId, callback);
    }

}
