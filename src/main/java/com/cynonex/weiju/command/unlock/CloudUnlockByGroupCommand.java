package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.CommandCallback;

/**
 * Opens the door of the door station that is calling, at the unlock level (group) its call named.
 */
public class CloudUnlockByGroupCommand extends ApiCommands {

    private final int communityId;
    private final String deviceCode;
    private final String group;
    private CommandCallback callback;

    public CloudUnlockByGroupCommand(Context context, int communityId, String deviceCode, String group) {
        super(context);
        this.communityId = communityId;
        this.deviceCode = deviceCode;
        this.group = group;
    }

    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        sendGroupUnlockCommand(appContext, getAccessToken(), group, communityId, deviceCode, callback);
    }
}
