package com.me.common.network.imitateasynchttp;

import java.util.HashMap;

/**
 * Form fields of a request, in the style of the old async-http RequestParams; every value is
 * sent as text.
 */
public class RequestParams {

    private final HashMap<String, String> params = new HashMap<>();

    /** Sets the field, replacing an earlier value. A null value is left out. */
    public void put(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, String.valueOf(value));
        }
    }

    /** Sets the field (one value per name). */
    public void add(String key, String value) {
        put(key, value);
    }

    public HashMap<String, String> getParamsHashMap() {
        return params;
    }
}
