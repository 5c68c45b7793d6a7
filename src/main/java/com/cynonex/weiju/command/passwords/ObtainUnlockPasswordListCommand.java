/*
 * When run, asks getUnlockPasswords for the apartment's unlock passwords with the stored access
 * token, and the parsed list reaches the InfoCallback. The callback must be set before execute,
 * which reads it only at that moment.
 */
package com.cynonex.weiju.command.passwords;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;

/**
 * Fetches the unlock passwords of an apartment.
 */
public class ObtainUnlockPasswordListCommand extends ApiCommands {

    private final String apartmentId;
    private InfoCallback<UnlockPasswordInfoList> callback;

    public ObtainUnlockPasswordListCommand(Context context, String apartmentId) {
        super(context);
        this.apartmentId = apartmentId;
    }

    public void setCallback(InfoCallback<UnlockPasswordInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getUnlockPasswords(appContext, getAccessToken(), apartmentId, callback);
    }
}
