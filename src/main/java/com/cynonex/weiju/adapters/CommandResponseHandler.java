/*
 * Turns a plain Info reply into CommandCallback calls, forwarding the CommandError on failure and
 * signalling success without any data.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

class CommandResponseHandler implements ResponseListener2<Info> {

    final ApiCommands client;
    final CommandCallback callback;

    CommandResponseHandler(ApiCommands client, CommandCallback callback) {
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
        // Only the fact of success reaches the caller, and the parsed body is discarded here.
        // Nothing happens when callback is null.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
