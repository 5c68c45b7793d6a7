package com.cynonex.weiju.command.token;

import android.content.Context;

import com.cynonex.weiju.DeviceIdUtil;
import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.CommandCallback;

/**
 * Asks the door cloud for the user's access token, which the later commands send; on success it is
 * stored before the callback hears of it.
 */
public class AccessTokenCommand extends ApiCommands {

    private final String clientId;
    private final String secret;
    private final String userId;
    private final int os;
    private CommandCallback callback;

    public AccessTokenCommand(Context context, String clientId, String secret, String userId, int os) {
        super(context);
        this.clientId = clientId;
        this.secret = secret;
        this.userId = userId;
        this.os = os;
    }

    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        requestAccessToken(appContext, "client_credentials", clientId, secret, DeviceIdUtil.getDeviceId(appContext), userId, os, callback);
    }
}
