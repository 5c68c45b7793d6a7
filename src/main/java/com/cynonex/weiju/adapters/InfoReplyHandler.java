/*
 * Forwards a plain Info reply to an InfoCallback: onFailure gets the CommandError and onSuccess
 * gets the Info, unlike the Command handlers, which drop the payload.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

class InfoReplyHandler implements ResponseListener2<Info> {

    final ApiCommands client;
    final InfoCallback callback;

    InfoReplyHandler(ApiCommands client, InfoCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(CommandError commandError) {
        if (callback != null) {
            callback.onFailure(commandError);
        }
    }

    @Override
    public void onSuccess(Info data) {
        // A null callback turns both methods into no-ops.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
