/*
 * Relays an UnlockPasswordInfoList response to an InfoCallback, with the CommandError going to
 * onFailure and the parsed list to onSuccess as received.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;

class UnlockPasswordListHandler implements ResponseListener2<UnlockPasswordInfoList> {

    final ApiCommands client;
    final InfoCallback callback;

    UnlockPasswordListHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(UnlockPasswordInfoList data) {
        // Both paths check callback first, so a missing callback means the list is discarded.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
