/*
 * Fetches the face-unlock wave stored under a given name. execute passes that name, the context
 * and the access token to the inherited getUnlockFaceWave. That method delivers an
 * UnlockFaceWaveInfo to the callback set through setCallback.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;

/**
 * 获取人脸解锁波形
 *
 */
public class ObtainUnlockFaceWaveDetailCommand extends WeijuApiCommand {

    private String waveName;
    private InfoCallback<UnlockFaceWaveInfo> callback;

    public ObtainUnlockFaceWaveDetailCommand(Context ctx, String waveName) {
        super(ctx);
        this.waveName = waveName;
    }

    public void setCallback(InfoCallback<UnlockFaceWaveInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getUnlockFaceWave(context, getAccessToken(), waveName, callback);
    }
}
