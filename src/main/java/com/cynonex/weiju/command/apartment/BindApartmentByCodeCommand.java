/*
 * Binds an apartment from an encrypted string and a place number, using the parent's code-mode
 * constructor and its inherited callback.
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

public final class BindApartmentByCodeCommand extends ApartmentCommand {

    private String encryptData;
    /**
     * Stays at Java's default of 0 unless setPlace is called before execute().
     */
    private int place;

    public BindApartmentByCodeCommand(Context context, String encryptData) {
        super(context);
        this.encryptData = encryptData;
    }

    public String getEncryptData() {
        return encryptData;
    }

    public void setEncryptData(String encryptData){
        this.encryptData = encryptData;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    @Override
    protected void execute() {
        // Reads encryptData and place when execute() runs, so setter calls made after construction
        // take effect.
        bindApartmentByCode(context, getAccessToken(), encryptData, place, callback);
    }

}
