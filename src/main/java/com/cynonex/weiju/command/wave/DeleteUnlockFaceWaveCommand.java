/*
 * Deletes the face-unlock wave with the given name. execute passes the stored name, the context
 * and the access token to the inherited deleteUnlockFaceWave. That method reports a plain Info
 * result to the callback set through setCallback.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.Info;

/**
 * 删除人脸解锁波形
 *
 */
public class DeleteUnlockFaceWaveCommand extends WeijuApiCommand {

    private String waveName;
    private InfoCallback<Info> callback;

    public DeleteUnlockFaceWaveCommand(Context ctx, String waveName) {
        super(ctx);
        this.waveName = waveName;
    }

    public void setCallback(InfoCallback<Info> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        deleteUnlockFaceWave(context, getAccessToken(), waveName, callback);
    }

}
