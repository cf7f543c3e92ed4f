package com.sysarix.kyemap.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The location SDK's Retrofit client for its server, whose address is a setting (setBaseUrl; until it is set, the
 * local host's).
 */
public class HttpClient {
    private static volatile String baseUrl = "http://127.0.0.1/";
    private static Retrofit retrofit;

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        retrofit = null;
    }

    public static synchronized void init() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).build();
        }
    }

    public static synchronized Retrofit getRetrofit() {
        init();
        return retrofit;
    }
}
