package com.cynonex.weiju.adapters;

import com.cynonex.weiju.info.CommandError;

/**
 * What JsonResponseHandler reports to: the parsed result, or the error.
 */
public interface ResponseListener2<Result> {

    void onSuccess(Result result);

    void onFailure(CommandError commandError);
}
