package com.cynonex.weiju.command.passwords;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;

/**
 * Creates an unlock password for an apartment, good for count uses (the door cloud's default when
 * no count is set).
 */
public class CreateUnlockPasswordCommand extends ApiCommands {

    private final String apartmentId;
    private int count;
    private InfoCallback<UnlockPasswordInfo> callback;

    public CreateUnlockPasswordCommand(Context context, String apartmentId) {
        super(context);
        this.apartmentId = apartmentId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCallback(InfoCallback<UnlockPasswordInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        createUnlockPassword(appContext, getAccessToken(), apartmentId, 0, 0, count, null, callback);
    }
}
