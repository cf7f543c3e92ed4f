/*
 * Supplies a CommonTaskThreadPool whose executor is made by newCoreThreadPoolExecutorInstance from
 * 10, 10*1000L and a nested factory naming threads "TeamMessageReadTaskThreadPool" with a running
 * number appended.
 */
package com.ky.android.photo.thread;

import com.ky.android.photo.thread.base.CommonTaskThreadPool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 标记 消息已读 未读程序循环执行线程池
 */
public class TeamMessageReadTaskThreadPool extends CommonTaskThreadPool {

    /**
     * Filled when the pool object is constructed; getThreadPoolExecutor only rebuilds it when
     * null.
     */
    private ThreadPoolExecutor threadPoolExecutor = this.newCoreThreadPoolExecutorInstance(10, 10*1000L, new HttpTaskThreadPool());

    /**
     * Synchronized, so the null check and the assignment happen as one step.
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
         * One static counter for all instances of this factory, giving
         * TeamMessageReadTaskThreadPool0, then 1, and so on.
         */
        private static AtomicInteger tag = new AtomicInteger(0);

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("TeamMessageReadTaskThreadPool"+tag.getAndIncrement());
            return thread;
        }
    }
}
