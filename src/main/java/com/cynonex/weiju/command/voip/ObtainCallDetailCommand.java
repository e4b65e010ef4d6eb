/*
 * Requests the details of one call on a device. The constructor stores the device and call IDs,
 * and setCallback supplies the receiver. execute passes these, the context and the access token to
 * the inherited getCall, which reports a CallInfo to the callback.
 */
package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.voip.CallInfo;

/**
 * 获取特定通话的详细信息
 */
public class ObtainCallDetailCommand extends WeijuApiCommand {
    private String deviceId;
    private String callId;

    private InfoCallback<CallInfo> callback;

    /**
     * @param deviceId  设备ID
     * @param callId    通话ID
     */
    public ObtainCallDetailCommand(Context ctx, String deviceId, String callId) {
        super(ctx);
        this.callId = callId;
        this.deviceId = deviceId;
    }

    public void setCallback(InfoCallback<CallInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getCall(context, getAccessToken(), deviceId, callId, callback);
    }

}
