/*
 * Creates six single-thread executors once, when the class loads, and hands each out as an RxJava
 * Scheduler. Each executor owns one thread, so tasks sent to the same scheduler run one at a time
 * in the order they were submitted, and state touched from only one scheduler needs no lock. Each
 * accessor wraps the same executor in a new Scheduler on every call.
 */
package com.sysarix.kyemapjobkit.queue;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Describe 线程池管理
 */

public class ThreadPools {

    private static ExecutorService locationExecutorService = Executors.newSingleThreadExecutor();
    //队列
    private static ExecutorService dataBaseExecutorService = Executors.newSingleThreadExecutor();
    //socket线程
    private static ExecutorService socketExecutorService = Executors.newSingleThreadExecutor();
    //数据监听队列
    private static ExecutorService nodeExecutorService = Executors.newSingleThreadExecutor();
    //Job线程
    private static ExecutorService jobExecutorService = Executors.newSingleThreadExecutor();
    //定时监听线程
    private static ExecutorService timerExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Every Scheduler returned by one accessor shares that accessor's single thread, so work from
     * several callers is serialized.
     */
    public static Scheduler locationExecutorService() {
        return Schedulers.from(locationExecutorService);
    }

    public static Scheduler dataBaseExecutorService() {
        return Schedulers.from(dataBaseExecutorService);
    }

    public static Scheduler socketExecutorService() {
        return Schedulers.from(socketExecutorService);
    }

    public static Scheduler nodeExecutorService() {
        return Schedulers.from(nodeExecutorService);
    }

    public static Scheduler jobExecutorService() {
        return Schedulers.from(jobExecutorService);
    }

    public static Scheduler timerExecutorService() {
        return Schedulers.from(timerExecutorService);
    }
}
