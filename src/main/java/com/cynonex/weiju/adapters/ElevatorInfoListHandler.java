/*
 * Relays an ElevatorInfoList response to an InfoCallback, handing over the CommandError on failure
 * and the parsed list on success without change.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.elevator.ElevatorInfoList;

class ElevatorInfoListHandler implements ResponseListener2<ElevatorInfoList> {

    final ApiCommands client;
    final InfoCallback callback;

    ElevatorInfoListHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(ElevatorInfoList data) {
        // Each method checks callback for null first, so a handler built without one drops every
        // response.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
