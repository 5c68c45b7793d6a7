/*
 * Takes an apartment id and, when run, passes it with the stored access token to getFaceWave,
 * whose UnlockFaceWaveInfo or error reaches the callback. The callback is read only inside
 * execute, so setting it afterwards does not affect that request.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;

/**
 * Fetches the apartment's face-recognition sound wave, with the address of its audio.
 */
public class ObtainUnlockFaceWaveDetailCommand extends ApiCommands {

    private final String apartmentId;
    private InfoCallback<UnlockFaceWaveInfo> callback;

    public ObtainUnlockFaceWaveDetailCommand(Context context, String apartmentId) {
        super(context);
        this.apartmentId = apartmentId;
    }

    public void setCallback(InfoCallback<UnlockFaceWaveInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getFaceWave(appContext, getAccessToken(), apartmentId, callback);
    }
}
