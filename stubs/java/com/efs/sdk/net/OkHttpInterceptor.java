// Stand-in for Umeng APM's OkHttp network interceptor (com.efs.sdk.net.OkHttpInterceptor, umsdk apm, not served): passes each request on unchanged and records nothing.
package com.efs.sdk.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Added as a network interceptor; it proceeds with the request as it is and returns the response
 * as it is.
 */
public class OkHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
