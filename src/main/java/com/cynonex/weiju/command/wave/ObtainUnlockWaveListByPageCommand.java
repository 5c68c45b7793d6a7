/*
 * Fixes the apartment and wave type at construction and lets the caller choose page and size
 * before running; execute passes all four with the stored access token to getUnlockWaves, and the
 * page of keys or the error reaches the callback.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;

/**
 * Fetches a page of an apartment's sound-wave keys of one type.
 */
public class ObtainUnlockWaveListByPageCommand extends ApiCommands {

    private final String apartmentId;
    private final int type;
    /**
     * Page and size both stay 0 unless set, and 0 is what getUnlockWaves then receives.
     */
    private int page;
    private int size;
    private InfoCallback<UnlockWaveInfoList> callback;

    public ObtainUnlockWaveListByPageCommand(Context context, String apartmentId, int type) {
        super(context);
        this.apartmentId = apartmentId;
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCallback(InfoCallback<UnlockWaveInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getUnlockWaves(appContext, getAccessToken(), apartmentId, type, page, size, callback);
    }
}
