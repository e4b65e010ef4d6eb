/*
 * Fetches unlock events for a place within a time range, dividing both bounds by 1000 before
 * storing them in inherited fields.
 */
package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.unlock.UnlockInfoList;

/**
 * 开锁动态列表获取指令类
 * <p>
 * 通过execute()可以执行获取开锁动态列表的命令,获取的结果通过Callback传递<br>
 * </p>
 *
 * @see UnlockInfoList
 */
public final class ObtainUnlockListByTimeCommand extends ObtainListCommand {

    private InfoCallback<UnlockInfoList> callback;

    public ObtainUnlockListByTimeCommand(Context context, String placeId, long start, long end) {
        super(context);
        // Integer division truncates, so 1234567 becomes 1234 and any value below 1000 becomes 0;
        // the constructor does not check that start is before end.
        startTime = start / 1000;
        endTime = end / 1000;
        targetId = placeId;
    }

    /**
     * 设置获取开锁动态列表的结果回调
     *
     * @param callback 获取开锁动态列表的结果回调
     * @see InfoCallback
     */
    public void setCallback(InfoCallback<UnlockInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // Only the place id and the two scaled bounds are sent; the inherited paging fields are
        // not.
        getUnlockListByTime(context, getAccessToken(), targetId, startTime, endTime, callback);
    }

}
