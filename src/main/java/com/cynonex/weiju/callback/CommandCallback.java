package com.cynonex.weiju.callback;

import com.cynonex.weiju.info.CommandError;

/**
 * Result of a command that answers nothing but success or failure.
 */
public interface CommandCallback {

    void onSuccess();

    void onFailure(CommandError error);
}
