/*
 * Stores the content of a created unlock wave in the "weiju_sdk" preferences under a key chosen by
 * the caller, then forwards the object to an InfoCallback. Failures are forwarded without storing
 * anything.
 */
package com.cynonex.weiju.adapters;

import android.content.Context;

import com.cynonex.weiju.WeijuPreferences;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;

class CreateUnlockWaveHandler implements ResponseListener2<CreateUnlockWaveInfo> {

    final ApiCommands client;
    final Context context;
    final String key;
    final InfoCallback callback;

    CreateUnlockWaveHandler(ApiCommands client, Context context, String key, InfoCallback callback) {
        this.client = client;
        this.context = context;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onFailure(CommandError commandError) {
        if (callback != null) {
            callback.onFailure(commandError);
        }
    }

    @Override
    public void onSuccess(CreateUnlockWaveInfo data) {
        // Storing comes before the callback and happens even when callback is null, so the value
        // is already saved when onSuccess runs. data must not be null here.
        WeijuPreferences.getInstance().putString(context, key, data.getContent());
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
