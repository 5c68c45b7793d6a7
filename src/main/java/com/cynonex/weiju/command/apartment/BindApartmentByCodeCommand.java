package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.apartment.ApartmentInfo;

/**
 * Binds the apartment whose code the user scanned.
 */
public class BindApartmentByCodeCommand extends ApiCommands {

    private final String code;
    private InfoCallback<ApartmentInfo> callback;

    public BindApartmentByCodeCommand(Context context, String code) {
        super(context);
        this.code = code;
    }

    public void setCallback(InfoCallback<ApartmentInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        // No place is given: bindApartmentCode sends only 0 or 1.
        bindApartmentCode(appContext, getAccessToken(), code, -1, callback);
    }
}
