package com.cynonex.weiju.command.passwords;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;

/**
 * 创建指定场所的开锁密码指令类
 *<p/>
 * 通过{@link CreateUnlockPasswordCommand#execute()}方法执行创建空间区域的开锁密码的命令
 *<p/>
 * 创建成功所得的密码信息通过回调{@link InfoCallback}传递
 *
 * @see UnlockPasswordInfo
 */
public class CreateUnlockPasswordCommand extends WeijuApiCommand {

    private String placeId;
    private int effectTime;
    private int expiredTime;
    private int count;
    /**
     * Stays null unless setRemark is called.
     */
    private String remark = null;

    private InfoCallback<UnlockPasswordInfo> callback;

    /**
     * 创建一个指定场所的开锁密码的指令类
     *
     * @param context 上下文,用以获取必须的资源组件
     * @param placeId 要创建开锁密码的场所的Id
     */
    public CreateUnlockPasswordCommand(Context context, String placeId) {
        super(context);
        this.placeId = placeId;
    }

    /**
     * 设置密码生效时间
     *
     * @param effect_time 密码生效时间
     */
    public void setEffect_time(int effect_time) {
        // Stored as given, with no check against expiredTime.
        this.effectTime = effect_time;
    }

    /**
     * 设置密码过期时间
     *
     * @param expired_time 密码过期时间
     */
    public void setExpired_time(int expired_time) {
        this.expiredTime = expired_time;
    }

    /**
     * 设置密码使用次数
     *
     * @param count 密码使用次数
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 设置备注
     *
     * @param remark 备注内容
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 设置创建结果的处理回调
     *
     * @param callback 创建结果的处理回调
     * @see UnlockPasswordInfo
     * @see InfoCallback
     */
    public void setCallback(InfoCallback<UnlockPasswordInfo> callback) {
        this.callback = callback;
    }


    @Override
    protected void execute() {
        // Setters that were never called leave effectTime, expiredTime and count at 0 and remark
        // at null. These values are sent as they are, so call the setters before execute.
        createUnlockPassword(context, getAccessToken(), placeId, effectTime, expiredTime, count, remark, callback);
    }
}
