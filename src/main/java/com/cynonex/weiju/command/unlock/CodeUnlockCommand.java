package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.CommandCallback;

/**
 * 开锁指令类
 *<p/>
 * 调用execute()方法执行开锁指令
 *<p/>
 * 开锁结果通过回调{@link CommandCallback}传递<br>
 *
 */
public class CodeUnlockCommand extends WeijuApiCommand {


    private String password;
    private String unlockCode;

    private CommandCallback callback;

    /**
     * 构造开锁指令实例
     *
     *
     * @param context 上下文
     * @param unlockCode 开锁码
     * @param password  开锁密码
     */
    public CodeUnlockCommand(Context context, String password, String unlockCode) {
        // The constructor takes password before unlockCode, while the javadoc and the request list
        // unlockCode first. Both are Strings, so swapped arguments still compile but send the
        // wrong values.
        super(context);
        this.password = password;
        this.unlockCode = unlockCode;
    }


    /**
     * 设置开锁请求结果处理回调接口
     * @param callback 开锁请求结果处理回调接口
     */
    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        sendUnlockCode(context, getAccessToken(), unlockCode, password, callback);
    }

}
