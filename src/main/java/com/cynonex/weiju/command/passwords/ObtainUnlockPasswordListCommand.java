/*
 * Lists the unlock passwords of one place, keyed by placeId rather than by the unlock code used
 * for single passwords.
 */
package com.cynonex.weiju.command.passwords;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;

public class ObtainUnlockPasswordListCommand extends WeijuApiCommand {

    private String placeId;

    private InfoCallback<UnlockPasswordInfoList> callback;


    public ObtainUnlockPasswordListCommand(Context context, String placeId) {
        super(context);
        this.placeId = placeId;
    }

    public void setCallback(InfoCallback<UnlockPasswordInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // placeId is sent unchanged; with no paging fields, the request carries only the token and
        // the id.
        getUnlockPasswordList(context, getAccessToken(), placeId, callback);
    }


}
