package com.dalsabex.opensdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's main-thread handler and its worker pool; init() must run (on any thread) before use.
 */
public class HandlerInstance {

    private static volatile HandlerInstance instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    public interface RunOnMainI {
        void run();
    }

    public static void init() {
        getInstance();
    }

    public static HandlerInstance getInstance() {
        if (instance == null) {
            synchronized (HandlerInstance.class) {
                if (instance == null) {
                    instance = new HandlerInstance();
                }
            }
        }
        return instance;
    }

    public ExecutorService getThreadPool() {
        return threadPool;
    }

    public void runOnMainTread(RunOnMainI runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable::run);
        }
    }
}
