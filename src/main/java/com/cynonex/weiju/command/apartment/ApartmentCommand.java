/*
 * Abstract base for the apartment commands, holding the callback and identifying fields they
 * share. Each subclass picks one of the two constructors, which fixes mode, and then supplies
 * execute().
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.apartment.ApartmentInfo;

public abstract class ApartmentCommand extends WeijuApiCommand {

    /**
     * mode is "info" after the four-argument constructor and "code" after the context-only one; in
     * code mode apartmentId, roomNo and ownerName stay null.
     */
    protected String apartmentId, roomNo, ownerName, mode;

    protected InfoCallback<ApartmentInfo> callback;

    protected ApartmentCommand(Context context, String apartmentId, String roomNo,
                               String ownerName) {
        super(context);
        this.apartmentId = apartmentId;
        this.roomNo = roomNo;
        this.ownerName = ownerName;
        mode = "info";
    }

    protected ApartmentCommand(Context context) {
        super(context);
        mode = "code";
    }

    public void setCallback(InfoCallback<ApartmentInfo> callback) {
        this.callback = callback;
    }

}
