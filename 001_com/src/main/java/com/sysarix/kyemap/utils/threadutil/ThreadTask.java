package com.sysarix.kyemap.utils.threadutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定位 SDK 的线程：数据库读写在一个单线程池里按序执行。
 */
public class ThreadTask {

    private static final ThreadTask INSTANCE = new ThreadTask();

    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    public static ThreadTask getInstance() {
        return INSTANCE;
    }

    private ThreadTask() {
    }

    public void executorDBThread(Runnable runnable) {
        dbExecutor.execute(runnable);
    }
}
