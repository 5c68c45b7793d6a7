/*
 * Forwards any Info subclass to an InfoCallback. The type parameter T lets one class serve every
 * response type, and failures pass the CommandError through.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

class InfoResponseHandler<T extends Info> implements ResponseListener2<T> {

    final ApiCommands client;
    final InfoCallback callback;

    InfoResponseHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(T data) {
        // data reaches the callback as the same object Gson produced, and a null callback drops
        // it.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
