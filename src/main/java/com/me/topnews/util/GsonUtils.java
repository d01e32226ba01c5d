package com.me.topnews.util;

import com.google.gson.Gson;

/**
 * Parses JSON text into beans with Gson.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    /** The bean in json, or null when the text does not parse. */
    public static <T> T getModleByGson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
