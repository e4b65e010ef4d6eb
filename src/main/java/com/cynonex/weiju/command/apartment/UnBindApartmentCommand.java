/*
 * Removes the binding to one apartment by passing its id to deleteApartment, reporting the outcome
 * through a CommandCallback rather than an InfoCallback.
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.CommandCallback;

public final class UnBindApartmentCommand extends WeijuApiCommand {

    private String apartmentId;

    private CommandCallback callback;

    public UnBindApartmentCommand(Context context, String apartmentId) {
        super(context);
        this.apartmentId = apartmentId;
    }

    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // The id and token are read when execute() runs, so the token is the one current at that
        // moment.
        deleteApartment(context, getAccessToken(), apartmentId, callback);
    }

}
