/*
 * Builds the Retrofit instances that the API interfaces are created from. getInstance() lazily
 * caches one instance bound to the static base URL, and it also builds a new shared OkHttpClient.
 * setBaseUrl and clearInstance drop that instance so the next getInstance() rebuilds both.
 * getInstance(String) builds a fresh, uncached Retrofit for the given base and reuses the shared
 * client when one exists. Both paths use 15-second read, connect and write timeouts, the shared
 * logging interceptor, Gson conversion and main-thread callback delivery.
 */
package com.dalsabex.opensdk.base_http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Default host for getInstance() until setBaseUrl sets another; a per-call base goes through
     * getInstance(String).
     */
    private static String baseUrl = "https://api.video-platform.example";

    private static Retrofit ourInstance;

    /**
     * Calls answer on the main thread, as Retrofit's Android platform delivers them (the players
     * create their handlers and touch views in the callbacks).
     */
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
    private static OkHttpClient client;

    /**
     * Full request and response bodies are logged only if the tag is loggable at DEBUG; this is
     * checked once, when the class loads, otherwise logging is off.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.i("=====log======",message);
        }
    }).setLevel(Log.isLoggable("=====log======", Log.DEBUG)
            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

    private static CookieManager cookieManager = new CookieManager();

    private RetrofitFactory() {
    }

    /**
     * 设置平台地址（以/结尾），之后的 getInstance() 用它建实例
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        // Clearing the cache makes the next getInstance() build against the new URL. Retrofit
        // rejects a base URL whose path does not end in /.
        ourInstance = null;
    }

    /**
     * 清除缓存的实例
     */
    public static void clearInstance() {
        ourInstance = null;
    }

    public static Retrofit getInstance() {
        if (ourInstance == null) {
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            // A new client is built on every cache rebuild and replaces the one
            // getInstance(String) would otherwise reuse.
            client = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)//设置读取超时时间
                    .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
            ourInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(MAIN)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return ourInstance;
    }

    /**
     * Fails in Retrofit.Builder.baseUrl if base is not a valid HTTP or HTTPS URL.
     */
    public static Retrofit getInstance(String base) {
        // The client is created here only if getInstance() has not yet run. Otherwise the one it
        // built is shared, along with its connection pool.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)//设置读取超时时间
                    .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
        // Not cached, so each call builds a new Retrofit and callers wanting reuse must keep the
        // result.
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .callbackExecutor(MAIN)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
