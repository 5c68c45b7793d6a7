/*
 * Sends the apartment id with the stored access token to deleteApartment when run; the callback
 * set beforehand hears only success or failure, since no info comes back.
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.CommandCallback;

/**
 * Unbinds an apartment from the user.
 */
public class UnBindApartmentCommand extends ApiCommands {

    private final String apartmentId;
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
        deleteApartment(appContext, getAccessToken(), apartmentId, callback);
    }
}
