package com.sysarix.http;

import java.util.Map;

/**
 * One request of the older app's Volley client: its tag, form parameters, callback and method
 * (Volley's Request.Method values; 1 is POST).
 */
public class HttpRequest {
    public String tag;
    public Map<String, String> params;
    public HttpCallback callback;
    public int method;

    public HttpRequest(String tag, Map<String, String> params, HttpCallback callback) {
        this.tag = tag;
        this.params = params;
        this.callback = callback;
    }
}
