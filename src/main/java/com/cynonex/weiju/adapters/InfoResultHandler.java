/*
 * Relays a plain Info result to an InfoCallback, passing failures on as the CommandError and
 * successes as the Info object itself.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

class InfoResultHandler implements ResponseListener2<Info> {

    final ApiCommands client;
    final InfoCallback callback;

    InfoResultHandler(ApiCommands client, InfoCallback callback) {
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
        // When callback is null the result is dropped and the request's outcome is lost.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
