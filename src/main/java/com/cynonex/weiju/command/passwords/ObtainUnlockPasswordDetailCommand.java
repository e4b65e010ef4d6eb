/*
 * Fetches one unlock password's details and returns an UnlockPasswordInfo. It uses the same unlock
 * code and password id pair as the delete command.
 */
package com.cynonex.weiju.command.passwords;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;

public class ObtainUnlockPasswordDetailCommand extends WeijuApiCommand {

    private String unlockCode;
    private int passwordId;

    private InfoCallback<UnlockPasswordInfo> callback;

    public ObtainUnlockPasswordDetailCommand(Context context,String unlockCode, int passwordId) {
        super(context);
        this.unlockCode = unlockCode;
        this.passwordId = passwordId;
    }

    public void setCallback(InfoCallback<UnlockPasswordInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // Both identifiers are fixed at construction because no setters exist; if the callback has
        // not been set before execute() runs, null is passed.
        getUnlockPassword(context, getAccessToken(), unlockCode, passwordId, callback);
    }

}
