/*
 * Sends a remote unlock request for one device, carrying an integer unlock type and a password,
 * and reports the outcome through a CommandCallback.
 */
package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.CommandCallback;

/**
 * 遥控开锁指令类
 * <p>
 * 调用execute()方法执行开锁指令
 * 开锁结果通过回调{@link CommandCallback}传递
 * </p>
 */
public final class CloudUnlockCommand extends WeijuApiCommand {

    private CommandCallback callback;

    private int unlockType;
    private String password, deviceId;

    /**
     * 构造遥控开锁指令实例
     *
     * @param context    上下文
     * @param unlockType 开锁设备类型
     * @param password   开锁密码
     */
    public CloudUnlockCommand(Context context, int unlockType, String password, String deviceId) {
        super(context);
        this.unlockType = unlockType;
        this.password = password;
        this.deviceId = deviceId;
    }

    /**
     * 设置开锁请求结果处理回调接口
     *
     * @param callback 开锁请求结果处理回调接口
     */
    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // The argument order differs from the constructor's: here the device id comes first, then
        // unlock type and password. Mixing up positions when editing either call would swap values
        // of the same type.
        sendUnlockCommand(context, getAccessToken(), deviceId, unlockType, password, callback);
    }
}
