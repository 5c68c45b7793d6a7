/*
 * Holds the door station's community id and device code plus the apartment id, and on execute
 * hands them with the stored access token to sendUnlockCommand. The callback set beforehand learns
 * only whether the command succeeded or failed.
 */
package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.CommandCallback;

/**
 * Opens a door station's door of the apartment from afar.
 */
public class CloudUnlockCommand extends ApiCommands {

    private final int communityId;
    private final String deviceCode;
    private final String apartmentId;
    private CommandCallback callback;

    public CloudUnlockCommand(Context context, int communityId, String deviceCode, String apartmentId) {
        super(context);
        this.communityId = communityId;
        this.deviceCode = deviceCode;
        this.apartmentId = apartmentId;
    }

    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // sendUnlockCommand takes the apartment id first, ahead of community and device, unlike
        // the constructor's order.
        sendUnlockCommand(appContext, getAccessToken(), apartmentId, communityId, deviceCode, callback);
    }
}
