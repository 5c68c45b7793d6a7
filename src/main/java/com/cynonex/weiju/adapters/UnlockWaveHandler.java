/*
 * Relays an UnlockWaveInfo response to an InfoCallback, forwarding the CommandError on failure and
 * the parsed wave object on success.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;

class UnlockWaveHandler implements ResponseListener2<UnlockWaveInfo> {

    final ApiCommands client;
    final InfoCallback callback;

    UnlockWaveHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(UnlockWaveInfo data) {
        // Without a callback the result is dropped. Unlike CreateUnlockWaveHandler, nothing is
        // cached here.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
