/*
 * Supplies a CommonTaskThreadPool whose executor is built by the base class's
 * newCoreThreadPoolExecutorInstance from 10, 10*1000L and a nested factory that names threads
 * "team_task" plus a running number.
 */
package com.ky.android.photo.thread;

import com.ky.android.photo.thread.base.CommonTaskThreadPool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @desc 群处理服务器返回的数据
 */
public class TeamTaskThreadPool extends CommonTaskThreadPool {

    /**
     * Set during construction, so the null branch in getThreadPoolExecutor only matters when this
     * is null.
     */
    private ThreadPoolExecutor threadPoolExecutor = this.newCoreThreadPoolExecutorInstance(10, 10*1000L, new HttpTaskThreadPool());

    /**
     * Synchronized so that racing callers cannot create two executors.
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
         * Static, so numbering is shared by every instance of this factory: team_task0, team_task1
         * and so on.
         */
        private static AtomicInteger tag = new AtomicInteger(0);

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("team_task"+tag.getAndIncrement());
            return thread;
        }
    }
}
