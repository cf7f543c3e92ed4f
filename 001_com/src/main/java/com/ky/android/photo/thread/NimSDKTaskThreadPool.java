/*
 * Supplies a CommonTaskThreadPool whose executor is built by the base class's
 * newCoreThreadPoolExecutorInstance from 1, 10*1000L and a nested factory that names threads
 * "nim_sdk_task" plus a running number.
 */
package com.ky.android.photo.thread;

import com.ky.android.photo.thread.base.CommonTaskThreadPool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class NimSDKTaskThreadPool extends CommonTaskThreadPool {

    /**
     * Created together with the pool object, so getThreadPoolExecutor finds it already set unless
     * it is null.
     */
    private ThreadPoolExecutor threadPoolExecutor = this.newCoreThreadPoolExecutorInstance(1, 10*1000L, new HttpTaskThreadPool());

    /**
     * Synchronized, so two first callers cannot each create an executor.
     */
    @Override
    public synchronized ThreadPoolExecutor getThreadPoolExecutor() {
        if (threadPoolExecutor == null) {
            threadPoolExecutor = this.newCoreThreadPoolExecutorInstance(1,  10*1000L, new HttpTaskThreadPool());
        }
        return threadPoolExecutor;
    }

    static class HttpTaskThreadPool implements ThreadFactory {

        /**
         * A static counter is shared by all instances of this factory, so names run nim_sdk_task0,
         * nim_sdk_task1 and so on.
         */
        private static AtomicInteger tag = new AtomicInteger(0);

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("nim_sdk_task"+tag.getAndIncrement());
            return thread;
        }
    }
}
