/*
 * Relays an UnlockFaceWaveInfo response to an InfoCallback, passing on the CommandError when the
 * request fails and the parsed object when it succeeds.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;

class UnlockFaceWaveHandler implements ResponseListener2<UnlockFaceWaveInfo> {

    final ApiCommands client;
    final InfoCallback callback;

    UnlockFaceWaveHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(UnlockFaceWaveInfo data) {
        // A null callback is tolerated, and the response is then simply dropped.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
