/*
 * Listener for the token request from ApiCommands.requestAccessToken: on success it stores the
 * returned token on the owning ApiCommands and then notifies the optional callback; failures are
 * only forwarded.
 */
package com.cynonex.weiju.adapters;

import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.TokenInfo;

 class TokenCallback implements ResponseListener2<TokenInfo> {

	final ApiCommands commands;
	
	 final CommandCallback callback;

     TokenCallback(ApiCommands commands , CommandCallback callback) {
        this.commands = commands;
         this.callback = callback;
    }
    
    @Override
    public void onFailure(CommandError error) {
        if (callback != null)
            callback.onFailure(error);
    }

	@Override
	public void onSuccess(TokenInfo info) {
		// The token is stored before the callback runs, so code in onSuccess can already use it.
		commands.setAccessToken(info.getAccess_token());
        if (callback != null)
            callback.onSuccess();
	}
}
