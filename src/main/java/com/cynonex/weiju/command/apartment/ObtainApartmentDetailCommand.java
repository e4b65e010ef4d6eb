/*
 * Fetches one apartment's details by id; it extends WeijuApiCommand directly rather than
 * ApartmentCommand, so it keeps its own callback field.
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.apartment.ApartmentInfo;

public final class ObtainApartmentDetailCommand extends WeijuApiCommand {

    private String apartmentId;

    private InfoCallback<ApartmentInfo> callback;

    public ObtainApartmentDetailCommand(Context context, String apartmentId) {
        super(context);
        this.apartmentId = apartmentId;
    }

    public void setCallback(InfoCallback<ApartmentInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // getAccessToken() is called here, at execution rather than at construction, and a
        // callback that was never set is passed as null.
        getApartment(context, getAccessToken(), apartmentId, callback);
    }

}
