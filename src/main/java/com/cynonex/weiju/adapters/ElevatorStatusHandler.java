/*
 * Relays an ElevatorStatusInfo response to an InfoCallback: failures pass on the CommandError, and
 * successes pass on the parsed status object as received.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.elevator.ElevatorStatusInfo;

class ElevatorStatusHandler implements ResponseListener2<ElevatorStatusInfo> {

    final ApiCommands client;
    final InfoCallback callback;

    ElevatorStatusHandler(ApiCommands client, InfoCallback callback) {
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
    public void onSuccess(ElevatorStatusInfo data) {
        // With no callback set, the status is discarded without any error.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
