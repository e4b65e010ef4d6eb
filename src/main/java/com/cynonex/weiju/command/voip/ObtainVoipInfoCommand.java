/*
 * Requests VoIP information with no parameters beyond the access token. execute passes the
 * context, the token and the callback set through setCallback to the inherited getVoipInfo, which
 * answers with a VoipInfo.
 */
package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.voip.VoipInfo;

/**
 * 获取VoIP信息
 */
public final class ObtainVoipInfoCommand extends WeijuApiCommand {
    private InfoCallback<VoipInfo> callback;

    public ObtainVoipInfoCommand(Context ctx) {
        super(ctx);
    }

    public void setCallback(InfoCallback<VoipInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getVoipInfo(context, getAccessToken(), callback);
    }

}
