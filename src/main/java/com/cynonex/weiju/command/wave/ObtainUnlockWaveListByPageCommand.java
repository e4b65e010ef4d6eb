/*
 * Fetches a user's wave unlock records as an UnlockWaveInfoList. The constructor keeps the user ID
 * and pageNo. execute also passes the page and size fields inherited from ObtainListCommand,
 * together with the context, access token and callback, to getUnlockWaveList.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;

/**
 * 获取波形解锁记录根据页字段
 */
public final class ObtainUnlockWaveListByPageCommand extends ObtainListCommand {

    private InfoCallback<UnlockWaveInfoList> callback;
    private String userId;
    private int pageNo;

    public ObtainUnlockWaveListByPageCommand(Context ctx, String userId, int pageNo) {
        super(ctx);
        this.userId = userId;
        this.pageNo = pageNo;
    }

    public void setCallback(InfoCallback<UnlockWaveInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getUnlockWaveList(context, getAccessToken(), userId, pageNo, page, size, callback);
    }

}
