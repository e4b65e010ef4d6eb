/*
 * Creates a deployment of an integer type for the given id and reports the result through a
 * CommandCallback. The password given at construction can be replaced with setPassword before
 * execution.
 */
package com.cynonex.weiju.command.deploy;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.CommandCallback;

/**
 * 设置设备部署指令类,
 * <p/>
 * 通过此类的execute()方法执行设置设备部署命令
 * <p/>
 * 部署结果通过回调{@link CommandCallback}传递
 */
public class SetDeployCommand extends WeijuApiCommand {

    private CommandCallback callback;
    /**
     * deployId holds the constructor's apartmentId argument and is sent as the target of
     * createDeploy.
     */
    private String password, deployId;
    private int deployType;

    public SetDeployCommand(Context context, String apartmentId, int deployType,
                            String password) {
        super(context);
        this.deployType = deployType;
        this.password = password;
        this.deployId = apartmentId;
    }


    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected void execute() {
        // Uses the password current at execution, so a setPassword call after construction
        // replaces the constructor's value.
        createDeploy(context, getAccessToken(), deployId, deployType, password, callback);
    }
}
