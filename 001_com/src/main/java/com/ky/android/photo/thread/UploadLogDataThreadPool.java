/*
 * Supplies a CommonTaskThreadPool whose executor comes from newCoreThreadPoolExecutorInstance with
 * 1 and 10*1000L, using a nested factory that names threads "upload_log_task" followed by a
 * running number.
 */
package com.ky.android.photo.thread;

import com.ky.android.photo.thread.base.CommonTaskThreadPool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @desc 上传日志-专用线程
 */
public class UploadLogDataThreadPool extends CommonTaskThreadPool {

    /**
     * Created along with the pool object; getThreadPoolExecutor only builds a new one if this is
     * null.
     */
    private ThreadPoolExecutor threadPoolExecutor = this.newCoreThreadPoolExecutorInstance(1, 10*1000L, new HttpTaskThreadPool());

    /**
     * Synchronized, so two concurrent first callers get the same executor.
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
         * A static counter shared by all instances of this factory, giving upload_log_task0,
         * upload_log_task1 and so on.
         */
        private static AtomicInteger tag = new AtomicInteger(0);

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("upload_log_task"+tag.getAndIncrement());
            return thread;
        }
    }
}
