/*
 * Requests the list of cameras that one smart device can monitor. The constructor keeps the room
 * ID. execute passes it, the context, the access token and the callback from setCallback to the
 * inherited getMonitorList, which yields a MonitorInfoList.
 */
package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.voip.MonitorInfoList;

/**
 * 获取智能设备的可监控的摄像头列表
 */
public final class ObtainMonitorListCommand extends ObtainListCommand {
    private InfoCallback<MonitorInfoList> callback;
    private String roomId;

    /**
     * @param roomId
     *            智能设备Id
     */
    public ObtainMonitorListCommand(Context ctx, String roomId) {
        super(ctx);
        this.roomId = roomId;
    }

    public void setCallback(InfoCallback<MonitorInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getMonitorList(context, getAccessToken(), roomId, callback);
    }

}
