/*
 * Needs no argument besides the context: execute sends only the stored access token to
 * getVoipInfo, and the callback set beforehand receives the parsed VoipInfo or the error.
 */
package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.voip.VoipInfo;

/**
 * Fetches the user's SIP account.
 */
public class ObtainVoipInfoCommand extends ApiCommands {

    private InfoCallback<VoipInfo> callback;

    public ObtainVoipInfoCommand(Context context) {
        super(context);
    }

    public void setCallback(InfoCallback<VoipInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getVoipInfo(appContext, getAccessToken(), callback);
    }
}
