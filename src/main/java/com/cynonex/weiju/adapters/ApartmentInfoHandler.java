/*
 * Relays an ApartmentInfo response to an InfoCallback, sending a CommandError to onFailure and the
 * parsed ApartmentInfo to onSuccess, with no changes to either.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;

class ApartmentInfoHandler implements ResponseListener2<ApartmentInfo> {

    final ApiCommands client;
    final InfoCallback callback;

    ApartmentInfoHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(ApartmentInfo data) {
        // With a null callback the parsed object is dropped and nobody learns that the request
        // succeeded.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
