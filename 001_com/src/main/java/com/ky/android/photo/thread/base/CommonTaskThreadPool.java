package com.ky.android.photo.thread.base;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Base of the task pools: each subclass owns one executor and tasks are queued on it.
 */
public abstract class CommonTaskThreadPool {

    public abstract ThreadPoolExecutor getThreadPoolExecutor();

    /**
     * A pool of coreSize threads that time out after keepAliveMillis idle, with an unbounded queue.
     */
    protected ThreadPoolExecutor newCoreThreadPoolExecutorInstance(int coreSize, long keepAliveMillis, ThreadFactory factory) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(coreSize, coreSize, keepAliveMillis,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), factory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public void addTask(Runnable task) {
        getThreadPoolExecutor().execute(task);
    }

    /**
     * Drops the tasks still waiting in the queue; running tasks finish and the pool stays usable.
     */
    public void clearAllTask() {
        getThreadPoolExecutor().getQueue().clear();
    }
}
