/*
 * Requests a service access token with the client credentials grant, sending the client id and
 * secret, a device id read from the context, the scope and a token type. Its execute() is the only
 * one in these commands that does not call getAccessToken(). The result arrives through a
 * CommandCallback.
 */
package com.cynonex.weiju.command.token;

import android.content.Context;

import com.cynonex.weiju.DeviceInfo;
import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.CommandCallback;

/**
 * 通过设备信息获取服务令牌的指令类
 *<p/>
 * 调用{@link AccessTokenCommand#execute()}方法执行访问指令,结果通过回调{@link CommandCallback}传递
 */
public final class AccessTokenCommand extends WeijuApiCommand {

    private CommandCallback callback;

    private String clientId;
    private String clientSecret;
    private String deviceId;
    private String scope;

    /**
     * Stays at Java's default of 0 when the four-argument constructor is used.
     */
    private int tokenType;

    /**
     * AccessTokenCommand 在构造时传入创建指令需要的参数
     *
     * @param clientId     客户端Id
     * @param clientSecret 客户端安全密钥
     * @param scope        访问令牌的使用范围
     */
    public AccessTokenCommand(Context context, String clientId, String clientSecret, String scope) {
        super(context);
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        // The device id is read once at construction, not at execution.
        this.deviceId = DeviceInfo.getDeviceId2(context);
        this.scope = scope;
    }

    /**
     * AccessTokenCommand 在构造时传入创建指令需要的参数
     *
     * @param clientId     客户端Id
     * @param clientSecret 客户端安全密钥
     * @param scope        访问令牌的使用范围
     * @param tokenType    访问令牌的类型
     */
    public AccessTokenCommand(Context context, String clientId, String clientSecret, String scope, int tokenType) {
        super(context);
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.deviceId = DeviceInfo.getDeviceId2(context);
        this.scope = scope;
        this.tokenType = tokenType;
    }

    /**
     * 设置获取访问令牌的请求结果处理回调
     *
     * @param callback 请求结果处理回调
     */
    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }


    @Override
    protected void execute() {
        // "client_credentials" is the OAuth 2.0 grant type for authenticating with a client id and
        // secret alone.
        requestAccessToken(context, "client_credentials", clientId, clientSecret, deviceId, scope, tokenType, callback);
    }

}
