/*
 * HTTP backend contract: a GET by full URL, and a POST or upload addressed by a method name and
 * token, each reporting through ICallback.
 */
package com.sysarix.net.http;

import java.io.File;
import java.util.Map;

public interface IHttpProcessor {
    void get(String url, Map<String, Object> parmas, final ICallback iCallback);

    void post(String method, String token, Object parmas, final ICallback iCallback);

    void upload(String method, String token, File file, final ICallback iCallback);
}
