/*
 * Requests the apartment list and delivers it as an ApartmentInfoList through the callback.
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;

public final class ObtainApartmentListCommand extends ObtainListCommand {

    private InfoCallback<ApartmentInfoList> callback;

    public ObtainApartmentListCommand(Context context) {
        super(context);
    }

    public void setCallback(InfoCallback<ApartmentInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // cursor, count and startTime are inherited from ObtainListCommand and never set in this
        // class, so they carry whatever values that class gives them.
        getApartmentList(context, getAccessToken(), cursor, count, startTime, callback);
    }

}
