/*
 * Listener used by getUnlockWaves and getUnlockWavesByTime in ApiCommands. It passes the parsed
 * wave list or the error straight to the caller's InfoCallback and does nothing when that callback
 * is null.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;

class UnlockWaveListCallback implements ResponseListener2<UnlockWaveInfoList> {

	final ApiCommands commands;
	
	final InfoCallback callback;

    
    UnlockWaveListCallback(ApiCommands commands, InfoCallback callback) {
        this.commands = commands;
        this.callback = callback;
    }
    
	@Override
	public void onFailure(CommandError error) {
		if (callback != null)
            callback.onFailure(error);
	}

	@Override
	public void onSuccess(UnlockWaveInfoList info) {
		if (callback != null)
            callback.onSuccess(info);
	}
}
