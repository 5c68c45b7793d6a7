package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;

/**
 * Creates a sound-wave key of the given type for an apartment; its content is kept in the SDK's
 * preferences under the apartment id.
 */
public class CreateUnlockWaveCommand extends ApiCommands {

    private final String apartmentId;
    private final int type;
    private InfoCallback<CreateUnlockWaveInfo> callback;

    public CreateUnlockWaveCommand(Context context, String apartmentId, int type) {
        super(context);
        this.apartmentId = apartmentId;
        this.type = type;
    }

    public void setCallback(InfoCallback<CreateUnlockWaveInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        createUnlockWave(appContext, getAccessToken(), apartmentId, 0, 0, 0, type, null, callback);
    }
}
