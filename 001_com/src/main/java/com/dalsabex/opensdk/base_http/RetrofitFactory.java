package com.dalsabex.opensdk.base_http;

import android.util.Log;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Default host for getInstance(); a per-call base goes through getInstance(String).
     */
    private static String baseUrl = "https://api.video-platform.example";

    private static Retrofit ourInstance;
    private static OkHttpClient client;

    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.i("=====log======",message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    private static CookieManager cookieManager = new CookieManager();

    private RetrofitFactory() {
    }

    /**
     * 清除缓存的实例
     */
    public static void clearInstance() {
        // Only the Retrofit is dropped; the next getInstance() also rebuilds the client and
        // replaces the one getInstance(String) shares.
        ourInstance = null;
    }

    /**
     * Lazily builds and caches one Retrofit on the default base URL.
     */
    public static Retrofit getInstance() {
        if (ourInstance == null) {
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            // All three timeouts are 15 seconds; bodies are logged in full at BODY level.
            client = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)//设置读取超时时间
                    .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
            ourInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return ourInstance;
    }

    /**
     * Builds a fresh Retrofit on every call and never caches it, but reuses the shared client.
     */
    public static Retrofit getInstance(String base) {
        // Creates the client only if getInstance() has not already done so.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)//设置读取超时时间
                    .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
        // base must be a valid URL; Retrofit rejects a base URL whose path does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
