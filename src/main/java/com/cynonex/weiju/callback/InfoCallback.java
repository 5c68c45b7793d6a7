package com.cynonex.weiju.callback;

import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

/**
 * Result of a command that answers an info object.
 */
public interface InfoCallback<T extends Info> {

    void onSuccess(T info);

    void onFailure(CommandError error);
}
