/*
 * On execute, asks createFaceWave to create the apartment's face-recognition wave with the stored
 * access token, and the resulting CreateUnlockFaceWaveInfo or the error reaches the callback.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;

/**
 * Creates the apartment's face-recognition sound wave.
 */
public class CreateUnlockFaceWaveCommand extends ApiCommands {

    private final String apartmentId;
    private InfoCallback<CreateUnlockFaceWaveInfo> callback;

    public CreateUnlockFaceWaveCommand(Context context, String apartmentId) {
        super(context);
        this.apartmentId = apartmentId;
    }

    public void setCallback(InfoCallback<CreateUnlockFaceWaveInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // The two 0 arguments are fixed; no setter lets a caller change them.
        createFaceWave(appContext, getAccessToken(), apartmentId, 0, 0, callback);
    }
}
