/*
 * Creates a wave unlock under a given name with a valid use count. Optional setters fill the
 * effect and expiry times, count and remark. execute then sends all of these, the context and the
 * access token to the inherited createUnlockWave, which reports a CreateUnlockWaveInfo to the
 * callback.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;

/**
 * 指定波形解锁命令
 */
public final class CreateUnlockWaveCommand extends WeijuApiCommand {

    private String waveName;
    private int validCount;
    private int effectTime;
    private int expiredTime;
    private int count;
    /**
     * Stays null unless setRemark is called, and is passed on unchanged.
     */
    private String remark = null;
    private InfoCallback<CreateUnlockWaveInfo> callback;

    public CreateUnlockWaveCommand(Context ctx, String waveName, int validCount) {
        super(ctx);
        this.waveName = waveName;
        this.validCount = validCount;
    }

    public void setEffect_time(int effect_time) {
        this.effectTime = effect_time;
    }

    public void setExpired_time(int expired_time) {
        this.expiredTime = expired_time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCallback(InfoCallback<CreateUnlockWaveInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // Each setter must run before this call, because the field values are read only here.
        createUnlockWave(context, getAccessToken(), waveName, effectTime, expiredTime, count, validCount, remark, callback);
    }

}
