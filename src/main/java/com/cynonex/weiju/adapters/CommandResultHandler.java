/*
 * Relays a command's result to a CommandCallback: onFailure receives the CommandError, and
 * onSuccess fires with no arguments.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

class CommandResultHandler implements ResponseListener2<Info> {

    final ApiCommands client;
    final CommandCallback callback;

    CommandResultHandler(ApiCommands client, CommandCallback callback) {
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
        // data is ignored, so callers learn only that the request succeeded. A null callback makes
        // the handler a no-op.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
