/*
 * Requests a device's call list within a time range and delivers a CallInfoList to the callback
 * given by setCallback. execute passes the stored range, the device ID and the access token to the
 * inherited getCallListByTime.
 */
package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.voip.CallInfoList;

/**
 * 获取特定设备、特定时间的通话列表
 */
public final class ObtainCallListByTimeCommand extends ObtainListCommand {

    private InfoCallback<CallInfoList> callback;

    /**
     * @param deviceId
     *            设备ID
     * @param startTime
     *            开始时间，精确到毫秒
     * @param endTime
     *            结束时间，精确到毫秒
     */
    public ObtainCallListByTimeCommand(Context ctx, String deviceId, long startTime, long endTime) {
        super(ctx);

        // Integer division cuts millisecond input to whole seconds; for example, 1999 ms becomes 1
        // s, and endTime is cut the same way.
        this.startTime = startTime / 1000;
        this.endTime = endTime / 1000;
        this.targetId = deviceId;
    }


    public void setCallback(InfoCallback<CallInfoList> callback) {
        this.callback = callback;
    }


    @Override
    protected void execute() {
        getCallListByTime(context, getAccessToken(), targetId, startTime, endTime, callback);
    }

}
