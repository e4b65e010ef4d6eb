/*
 * Fetches the details of one unlock event, addressed by a place id and an event id, and hands back
 * an UnlockInfo through the callback.
 */
package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.UnlockInfo;

/**
 * 开锁动态详情获取指令类
 * <p/>
 * 通过{ObtainUnlockDetailCommand#execute()}可以执行获取开锁动态详情的命令,获取的结果通过Callback传递
 * <p/>
 *
 * @see UnlockInfo
 */
public class ObtainUnlockDetailCommand extends WeijuApiCommand {

    /**
     * The constructor takes placeId before unlockId but assigns them in the opposite order. Both
     * are plain strings, so a caller who swaps them gets no compile error.
     */
    private String unlockId,placeId;

    private InfoCallback<UnlockInfo> callback;

    /**
     * @param context 获取数据的上下文
     * @param unlockId     要获取数据的动态Id
     */
    public ObtainUnlockDetailCommand(Context context, String placeId, String unlockId) {
        super(context);
        this.unlockId = unlockId;
        this.placeId = placeId;
    }

    /**
     * 设置获取指定开锁动态的结果回调
     *
     * @param callback 获取指定开锁动态的结果回调
     * @see InfoCallback
     * @see UnlockInfo
     */
    public void setCallback(InfoCallback<UnlockInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // Sent as the place id and then the unlock id, matching the constructor's parameter order.
        getUnlock(context, getAccessToken(), placeId, unlockId, callback);
    }
}
