package com.sysarix.kuasheng.func.transcoder.internal.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The pool transcodes and thumbnails run on: as many threads as processors, idle ones end after a
 * minute.
 */
public class ThreadPool {
    private static final int POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1;
    private static final AtomicInteger COUNT = new AtomicInteger(1);
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
            60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
            r -> new Thread(r, "TranscoderThread #" + COUNT.getAndIncrement()));

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
