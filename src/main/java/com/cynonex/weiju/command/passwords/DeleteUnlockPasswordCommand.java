/*
 * Deletes one unlock password, identified by an unlock code together with a numeric password id.
 * The result arrives as a plain Info through an InfoCallback rather than through a
 * CommandCallback.
 */
package com.cynonex.weiju.command.passwords;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.Info;

/**
 * 删除开锁密码指令类
 *
 * 使用{@link #execute()}方法执行删除某开锁密码的指令
 *
 * 删除结果通过回调{@link InfoCallback}传递
 */
public class DeleteUnlockPasswordCommand extends WeijuApiCommand {

    private String unlockCode;
    /**
     * Numeric, unlike the string ids used elsewhere in these commands; it is sent together with
     * unlockCode, and neither value is checked before sending.
     */
    private int passwordId;

    private InfoCallback<Info> callback;

    /**
     * 删除id为passwordId的开锁密码的指令类
     * @param unlockCode 开锁密码所属场所的开锁码
     * @param passwordId 开锁密码的id
     */
    public DeleteUnlockPasswordCommand(Context context, String unlockCode, int passwordId) {
        super(context);
        this.unlockCode = unlockCode;
        this.passwordId = passwordId;
    }

    /**
     * 设置删除结果的处理回调
     * @param callback 删除结果的处理回调
     */
    public void setCallback(InfoCallback<Info> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        deleteUnlockPassword(context, getAccessToken(), unlockCode, passwordId, callback);
    }


}
