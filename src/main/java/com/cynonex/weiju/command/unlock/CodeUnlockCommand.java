/*
 * Carries the scanned unlock code's encrypted payload and the apartment id, and on execute passes
 * both with the stored access token to unlockByCode, reporting plain success or failure.
 */
package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.CommandCallback;

/**
 * Opens the door whose unlock code the user scanned.
 */
public class CodeUnlockCommand extends ApiCommands {

    private final String encryptData;
    private final String apartmentId;
    private CommandCallback callback;

    public CodeUnlockCommand(Context context, String encryptData, String apartmentId) {
        super(context);
        this.encryptData = encryptData;
        this.apartmentId = apartmentId;
    }

    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // Apartment id goes before the encrypted data here, the reverse of the constructor's
        // order.
        unlockByCode(appContext, getAccessToken(), apartmentId, encryptData, callback);
    }
}
