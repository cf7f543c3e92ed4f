package com.sysarix.http;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * One request of the older app's Volley client: its tag, form parameters, callback and method
 * (Volley's Request.Method values; 1 is POST), and the type its reply's data is read as (null: left as
 * the reply's JSON).
 */
public class HttpRequest {
    public String tag;
    public Map<String, String> params;
    public HttpCallback callback;
    public int method;
    public Type responseType;

    public HttpRequest(String tag, Map<String, String> params, HttpCallback callback) {
        this.tag = tag;
        this.params = params;
        this.callback = callback;
    }

    public HttpRequest(String tag, HttpCallback callback) {
        this(tag, new HashMap<String, String>(), callback);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }
}
