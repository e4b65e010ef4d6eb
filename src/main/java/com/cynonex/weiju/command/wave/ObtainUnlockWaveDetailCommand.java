/*
 * Fetches the details of one wave unlock code, found by wave name and password. The constructor
 * keeps both strings. execute passes them, the context and the access token to the inherited
 * getUnlockWave, which reports an UnlockWaveInfo to the callback.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;

/**
 * 获取波形解锁码详情
 */
public class ObtainUnlockWaveDetailCommand extends WeijuApiCommand{

    private String waveName;
    private String password;
    private InfoCallback<UnlockWaveInfo> callback;

    public ObtainUnlockWaveDetailCommand(Context ctx, String waveName, String password) {
        super(ctx);
        this.waveName = waveName;
        this.password = password;
    }

    public void setCallback(InfoCallback<UnlockWaveInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getUnlockWave(context, getAccessToken(), waveName, password, callback);
    }

}
