package com.sysarix.lib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One background thread for the older screens' small jobs, a pool for file and network jobs and a timer for jobs
 * run after a delay. A caller may shut them all down and drop the instance (instance = null): the next getInstance
 * makes new ones.
 */
public class TaskRunner {
    public static TaskRunner instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** runs the task after delay milliseconds */
    public void execute(Runnable task, int delay) {
        scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
    }
}
