/*
 * Runs registered timer jobs from a lazily created singleton that polls its task list once per
 * second. startTime subscribes an RxJava interval, and each tick is moved onto the single timer
 * thread from ThreadPools. On each tick the whole list is walked, and any job whose time since its
 * last successful run has reached its interval is executed. Registration, removal and clearing are
 * queued on that same thread, so they take effect in queue order between ticks. closeTimer stops
 * the interval and queues a clear, after which startTime can subscribe again.
 */
package com.sysarix.kyemapjobkit.timer;

import com.sysarix.kyemapjobkit.queue.ThreadPools;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Describe 定时任务管理中心
 */

public class TimerCenter {

    /**
     * The list is only touched from the timer thread (ticks, register, remove, and the clear
     * queued by closeTimer), which is why it needs no lock.
     */
    private List<TimerTask> list = new ArrayList<>();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to threads that skip the synchronized block.
     */
    private static volatile TimerCenter instance;
    /**
     * Read and written only inside the synchronized startTime and closeTimer, so at most one
     * interval subscription exists at a time.
     */
    private boolean isTimerStart = false;
    private Disposable mDisposable;

    //单例模式
    public static TimerCenter getInstance() {
        if (instance == null) {
            synchronized (TimerCenter.class) {
                if (instance == null) {
                    instance = new TimerCenter();
                }
            }
        }
        return instance;
    }

    private TimerCenter() {

    }

    /**
     * 定时器的主方法，每秒执行一次
     */
    public synchronized void startTime() {
        // A repeated call while the timer is running returns here, so no second interval is
        // created.
        if (isTimerStart) {
            return;
        }
        isTimerStart = true;
        // interval emits on RxJava's computation scheduler, with its first tick after 1000 ms;
        // observeOn hands each tick to the timer thread, where the list lives.
        mDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(ThreadPools.timerExecutorService()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                long current = System.currentTimeMillis();
                for (int i = 0; i < list.size(); i++) {
                    TimerTask timerTask = list.get(i);
                    // A nonzero external interval replaces the normal interval. For example, with
                    // runTime 10000 and external interval 30000, a tick at 39500 skips the job and
                    // a tick at 40100 runs it, so the real period is rounded up to the next
                    // one-second tick.
                    if (timerTask.getExternalInterval() != 0) {
                        // runTime is only updated after the job succeeds; if execute throws, the
                        // exception is caught here and the job is tried again on the next tick.
                        if (current - timerTask.getRunTime() >= timerTask.getExternalInterval()) {
                            ITimerJob job = timerTask.getTimerJob();
                            try {
                                job.execute();
                                timerTask.setRunTime(current);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Same due check, against the task's normal interval; an interval of 0
                        // makes the job run on every tick.
                        if (current - timerTask.getRunTime() >= timerTask.getInterval()) {
                            ITimerJob job = timerTask.getTimerJob();
                            try {
                                job.execute();
                                timerTask.setRunTime(current);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 添加一个定时任务
     */
    public void registerTimerTask(final TimerTask timerTask) {
        // The add is queued on the timer thread, so a task registered during a tick is first
        // checked on the following tick. There is no duplicate check: registering the same task
        // twice stores two entries.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                list.add(timerTask);
            }
        }).subscribeOn(ThreadPools.timerExecutorService()).subscribe();
    }

    /**
     * 移除一个定时任务
     */
    public void removeTimerTask(final TimerTask timerTask) {
        // A null task is ignored without queuing any work.
        if (timerTask == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // The list is walked backwards so that removing index i does not shift entries not
                // yet visited; every entry that is the same object, by reference, is removed.
                for (int i = list.size() - 1; i >= 0; i--) {
                    TimerTask task = list.get(i);
                    if (timerTask == task) {
                        list.remove(i);
                    }
                }
            }
        }).subscribeOn(ThreadPools.timerExecutorService()).subscribe();
    }

    /**
     * 通过名称移除一个定时器任务
     */
    public void removeTimerTask(final String timerTaskName) {
        // A null name is ignored without queuing any work.
        if (timerTaskName == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                for (int i = list.size() - 1; i >= 0; i--) {
                    TimerTask task = list.get(i);
                    // equals is called on the given name, so tasks whose name is null are never
                    // matched, and every task that shares the name is removed.
                    if (timerTaskName.equals(task.getName())) {
                        list.remove(i);
                    }
                }
            }
        }).subscribeOn(ThreadPools.timerExecutorService()).subscribe();
    }

    /**
     * 彻底关闭定时器
     */
    public synchronized void closeTimer() {
        // The flag is cleared first so that a later startTime can subscribe again.
        isTimerStart = false;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (list != null) {
            // The clear is queued behind any ticks or registrations already waiting on the timer
            // thread; a registration queued after this call stays in the list.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    list.clear();
                }
            }).subscribeOn(ThreadPools.timerExecutorService()).subscribe();
        }
    }
}
