/*
 * Supplies the CommonTaskThreadPool that OriginImageDownloadManager queues downloads on; its
 * executor comes from newCoreThreadPoolExecutorInstance with 10 and 10*1000L, and a nested factory
 * names threads "other_task" plus a number.
 */
package com.ky.android.photo.thread;

import com.ky.android.photo.thread.base.CommonTaskThreadPool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @desc 其他线程池———十个线程以内
 */
public class OtherTaskThreadPool extends CommonTaskThreadPool {

    /**
     * Built with the pool object, so the lazy branch below only runs if this is null.
     */
    private ThreadPoolExecutor threadPoolExecutor = this.newCoreThreadPoolExecutorInstance(10, 10*1000L, new HttpTaskThreadPool());

    /**
     * Synchronized so that concurrent first calls share one executor.
     */
    @Override
    public synchronized ThreadPoolExecutor getThreadPoolExecutor() {
        if (threadPoolExecutor == null) {
            threadPoolExecutor = this.newCoreThreadPoolExecutorInstance(10,  10*1000L, new HttpTaskThreadPool());
        }
        return threadPoolExecutor;
    }

    static class HttpTaskThreadPool implements ThreadFactory {

        /**
         * Static, so every instance of this factory draws from one counter: other_task0,
         * other_task1 and so on.
         */
        private static AtomicInteger tag = new AtomicInteger(0);

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("other_task"+tag.getAndIncrement());
            return thread;
        }
    }
}
