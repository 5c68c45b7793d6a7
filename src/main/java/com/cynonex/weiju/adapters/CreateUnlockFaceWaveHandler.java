/*
 * Relays a CreateUnlockFaceWaveInfo response to an InfoCallback, forwarding the CommandError on
 * failure and the parsed object on success.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;

class CreateUnlockFaceWaveHandler implements ResponseListener2<CreateUnlockFaceWaveInfo> {

    final ApiCommands client;
    final InfoCallback callback;

    CreateUnlockFaceWaveHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(CreateUnlockFaceWaveInfo data) {
        // Unlike CreateUnlockWaveHandler, nothing is stored in preferences. The object goes only
        // to the callback and is dropped when callback is null.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
