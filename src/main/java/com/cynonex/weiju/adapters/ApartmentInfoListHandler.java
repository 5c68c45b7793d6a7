/*
 * Relays an ApartmentInfoList response to an InfoCallback, passing failures on as the CommandError
 * and successes as the parsed list object, unchanged.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;

class ApartmentInfoListHandler implements ResponseListener2<ApartmentInfoList> {

    final ApiCommands client;
    final InfoCallback callback;

    ApartmentInfoListHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(ApartmentInfoList data) {
        // A null callback silently discards both outcomes, since each method checks it before
        // forwarding.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
