package com.t20000.lvji.base.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one request, in the order they were added; a null value is sent empty.
 */
public class ApiParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public ApiParams add(String key, String value) {
        // Adding a key again replaces its value but keeps its first position.
        params.put(key, value == null ? "" : value);
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
