/*
 * Fetches the current deployment for one id through getCurrentDeploy and hands the resulting
 * DeployInfo to the callback.
 */
package com.cynonex.weiju.command.deploy;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.deploy.DeployInfo;

/**
 * 获取设备部署信息指令类
 * <p/>
 * 通过此类的execute()方法执行获取制定设备部署信息命令,设备Id由deployId指定
 * 部署的设备信息通过回调{@link InfoCallback}传递
 *
 * @see com.cynonex.weiju.info.deploy.DeployInfo
 */
public class ObtainDeployDetailCommand extends WeijuApiCommand {

    /**
     * Sent unchanged as the id argument of getCurrentDeploy; the constructor performs no checks,
     * so a null id passes through.
     */
    private String deployId;
    private InfoCallback<DeployInfo> callback;

    public ObtainDeployDetailCommand(Context context, String deployId) {
        super(context);
        this.deployId = deployId;
    }


    public void setCallback(InfoCallback<DeployInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // The callback is whatever setCallback last stored, or null if it was never called.
        getCurrentDeploy(context, getAccessToken(), deployId, callback);
    }


}
