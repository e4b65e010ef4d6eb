/*
 * Creates a face-unlock wave under a given name. The constructor stores the name, and setCallback
 * supplies the receiver of the CreateUnlockFaceWaveInfo result. execute sends the name, the
 * effectTime and expiredTime fields, the context and the access token to the inherited
 * createUnlockFaceWave.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;

/**
 * 设置人脸解锁波形
 *
 */
public class CreateUnlockFaceWaveCommand extends WeijuApiCommand{

    private String waveName;
    private int effectTime;
    private int expiredTime;
    private InfoCallback<CreateUnlockFaceWaveInfo> callback;

    public CreateUnlockFaceWaveCommand(Context ctx, String waveName) {
        super(ctx);
        this.waveName = waveName;
    }

    public void setCallback(InfoCallback<CreateUnlockFaceWaveInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        createUnlockFaceWave(context, getAccessToken(), waveName, effectTime, expiredTime, callback);
    }
}
