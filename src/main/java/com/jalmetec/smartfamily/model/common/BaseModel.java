/*
 * Base for models, giving each instance its own Gson built at construction.
 */
package com.jalmetec.smartfamily.model.common;

import com.google.gson.Gson;

/**
 * Model基类
 */
public class BaseModel {
    public static final String TAG = "sjc----------";
    public Gson gson;

    public BaseModel() {
        gson = new Gson();
    }
}
