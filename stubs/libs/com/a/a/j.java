package com.a.a;

import com.google.gson.Gson;

/**
 * Stand-in for the shrunk Gson that the weiju package calls as com.a.a.j: hands on to the served
 * Gson 2.8.5.
 */
public class j {

    private final Gson gson = new Gson();

    /** Gson's fromJson. */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
