/*
 * Reports the outcome of a command whose reply is a plain Info to a CommandCallback: the
 * CommandError on failure, a bare onSuccess call on success.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

class CommandReplyHandler implements ResponseListener2<Info> {

    final ApiCommands client;
    final CommandCallback callback;

    CommandReplyHandler(ApiCommands client, CommandCallback callback) {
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
        // The Info payload is not passed on because CommandCallback.onSuccess takes no argument. A
        // null callback drops the outcome.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
