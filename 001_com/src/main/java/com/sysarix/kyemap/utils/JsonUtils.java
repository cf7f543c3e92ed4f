package com.sysarix.kyemap.utils;

import com.google.gson.Gson;

/**
 * JSON of the location SDK's requests and logs (Gson).
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
