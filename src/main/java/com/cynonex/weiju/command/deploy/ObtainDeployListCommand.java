/*
 * Lists the deployments under one apartment, storing the apartment id in the inherited targetId
 * field instead of a field of its own.
 */
package com.cynonex.weiju.command.deploy;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.deploy.DeployInfoList;

/**
 * 获取设备部署列表信息指令类
 * <p/>
 * 通过此类的execute()方法执行获取设备部署列表信息命令
 * 部署的设备信息列表通过回调{@link InfoCallback} 传递
 *
 * @see DeployInfoList
 */
public class ObtainDeployListCommand extends ObtainListCommand {
    private InfoCallback<DeployInfoList> callback;

    public ObtainDeployListCommand(Context context, String apartmentId) {
        super(context);
        targetId = apartmentId;
    }

    public void setCallback(InfoCallback<DeployInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // Only targetId is sent; the paging fields inherited from ObtainListCommand are not passed
        // to getDeployList.
        getDeployList(context, getAccessToken(), targetId, callback);
    }

}
