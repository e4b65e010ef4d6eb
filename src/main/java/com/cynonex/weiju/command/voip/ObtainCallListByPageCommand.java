/*
 * Requests one page of a device's call list. The constructor fills the inherited page, size and
 * targetId fields. execute hands them, the context, the access token and the callback set through
 * setCallback to the inherited getCallList, which delivers a CallInfoList.
 */
package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.voip.CallInfoList;

/**
 * 根据页码获取特定设备的通话列表
 */
public class ObtainCallListByPageCommand extends ObtainListCommand {
    private InfoCallback<CallInfoList> callback;

    /**
     * @param deviceId
     *            设备ID
     * @param page
     *            页码
     * @param size
     *            每页数量
     */
    public ObtainCallListByPageCommand(Context ctx, String deviceId, int page, int size) {
        super(ctx);

        this.page = page;
        this.size = size;
        this.targetId = deviceId;
    }

    public void setCallback(InfoCallback<CallInfoList> callback) {
        this.callback = callback;
    }


    @Override
    protected void execute() {
        getCallList(context, getAccessToken(), targetId, page, size, callback);
    }

}
