package com.sysarix.lib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the older screens' small jobs.
 */
public class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
