/*
 * Fetches one page of unlock events for a place. Page, size and the place id are stored in fields
 * inherited from ObtainListCommand.
 */
package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.unlock.UnlockInfoList;

/**
 * 开锁动态列表获取指令类
 * <p/>
 * 通过{this#execute()}可以执行获取开锁动态列表的命令,获取的结果通过Callback传递<br>
 *
 * @see UnlockInfoList
 */
public class ObtainUnlockListByPageCommand extends ObtainListCommand {


    private InfoCallback<UnlockInfoList> callback;


    public ObtainUnlockListByPageCommand(Context context, String placeId, int page, int size) {
        super(context);
        this.page = page;
        this.size = size;
        // targetId is the inherited field these list commands use for the parent id; here it holds
        // the place.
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
        // page and size are sent unchanged; the constructor does not check them, so zero or
        // negative values reach the request.
        getUnlockList(context, getAccessToken(), targetId, page, size, callback);
    }
}
