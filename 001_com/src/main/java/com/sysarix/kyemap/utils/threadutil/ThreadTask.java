package com.sysarix.kyemap.utils.threadutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The location SDK's database thread: one worker runs the database writes in the order they are handed in, each at the
 * thread priority asked for (1 to 10, as java.lang.Thread counts it).
 */
public class ThreadTask {
    private static final ThreadTask INSTANCE = new ThreadTask();

    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "kyemap-db");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static ThreadTask getInstance() {
        return INSTANCE;
    }

    public void executorDBThread(final Runnable task, final int priority) {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
                task.run();
            }
        });
    }
}
