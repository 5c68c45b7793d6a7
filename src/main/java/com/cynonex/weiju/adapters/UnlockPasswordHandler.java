/*
 * Relays an UnlockPasswordInfo response to an InfoCallback, handing the CommandError to onFailure
 * and the parsed password object to onSuccess.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;

class UnlockPasswordHandler implements ResponseListener2<UnlockPasswordInfo> {

    final ApiCommands client;
    final InfoCallback callback;

    UnlockPasswordHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(UnlockPasswordInfo data) {
        // Nothing is kept or changed here, and with a null callback the object is dropped.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
