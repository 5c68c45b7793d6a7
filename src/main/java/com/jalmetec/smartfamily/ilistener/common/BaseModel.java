/*
 * Base for request models, giving each model instance its own Gson for parsing.
 */
package com.jalmetec.smartfamily.ilistener.common;

import com.google.gson.Gson;

public class BaseModel {
    public static final String TAG = "sjc----------";

    public Gson gson;

    public BaseModel() {
        gson = new Gson();
    }

}
