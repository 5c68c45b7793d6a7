/*
 * Base for SDK commands: subclasses implement execute, and the access token is read and stored
 * through the shared WeijuPreferences under the application context.
 */
package com.cynonex.weiju;

import android.content.Context;

public abstract class WeijuCommand {

    protected final Context appContext;

    public WeijuCommand(Context context) {
        // Holding the application context instead of the one passed in keeps a command from
        // holding an Activity alive.
        this.appContext = context.getApplicationContext();
    }

    protected abstract void execute();

    public final void setAccessToken(String accessToken) {
        WeijuPreferences.getInstance().writeAccessToken(appContext, accessToken);
    }

    protected final String getAccessToken() {
        return WeijuPreferences.getInstance().readAccessToken(appContext);
    }

}
