/*
 * Identifies one sound-wave key by apartment id and wave id, and on execute passes both in that
 * order with the stored access token to getUnlockWave; the UnlockWaveInfo or the error goes to the
 * callback set beforehand.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;

/**
 * Fetches one sound-wave key, with the address of its audio.
 */
public class ObtainUnlockWaveDetailCommand extends ApiCommands {

    private final String apartmentId;
    private final String waveId;
    private InfoCallback<UnlockWaveInfo> callback;

    public ObtainUnlockWaveDetailCommand(Context context, String apartmentId, String waveId) {
        super(context);
        this.apartmentId = apartmentId;
        this.waveId = waveId;
    }

    public void setCallback(InfoCallback<UnlockWaveInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getUnlockWave(appContext, getAccessToken(), apartmentId, waveId, callback);
    }
}
