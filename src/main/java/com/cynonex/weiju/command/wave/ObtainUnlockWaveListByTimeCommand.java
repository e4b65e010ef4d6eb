/*
 * Fetches a user's wave unlock records filtered by status and time. execute passes the stored user
 * ID and status, the startTime and endTime fields inherited from ObtainListCommand, the context,
 * the access token and the callback to getUnlockWaveListByTime, which yields an
 * UnlockWaveInfoList.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;

/**
 * 获取在指定时间后发生的解锁记录列表
 */
public class ObtainUnlockWaveListByTimeCommand extends ObtainListCommand {

    private InfoCallback<UnlockWaveInfoList> callback;
    private String userId;
    private int status;


    public ObtainUnlockWaveListByTimeCommand(Context ctx, String userId, int status) {
        super(ctx);
        this.userId = userId;
        this.status = status;

    }

    public void setCallback(InfoCallback<UnlockWaveInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getUnlockWaveListByTime(context, getAccessToken(), userId, status, startTime, endTime, callback);
    }

}
