/*
 * Periodic timer that runs on its own thread. After start, it polls every checkInterval ms and,
 * once more than interval ms have passed since the last firing, calls the callback with upTime
 * plus the time since baseTime. State is shared across threads through volatile fields. A thread
 * keeps running only while it is the current timeThread, so calling stop and then start retires
 * the old thread. trigger fires the callback on the caller's thread and restarts the wait.
 */
package com.sysarix.utils;

import android.os.SystemClock;

import com.sysarix.sdkcontext.AppContext;

public class ThreadTimer {
    private volatile boolean isStart = false;
    private volatile long interval = 10000L; // 触发间隔 ms
    /**
     * The reported time is upTime + (now - baseTime): after setUpTime(30), a firing 5000 ms later
     * reports 35000.
     */
    private volatile long upTime = 0L;
    private volatile long baseTime = 0L;
    private volatile int checkInterval = 100; // 检查间隔 ms
    private volatile long checkTime = 0L; // 上次触发的时间
    private volatile long delay = 0L;

    private Callback callback;
    private volatile TimeThread timeThread;

    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();

            // With no delay, the callback fires as soon as the thread starts. With a delay, the
            // thread only sleeps, and the first firing comes once interval has passed since
            // start() set checkTime.
            if (delay <= 0) {
                long now = SystemClock.elapsedRealtime();
                if (callback != null && isStart) {
                    long time = upTime  + (SystemClock.elapsedRealtime() - baseTime);
                    callback.onInterval(time);
                }
                checkTime = now;
            } else {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            while (isStart && timeThread == this) {

                try {
                    // An interrupt only cuts this sleep short; the loop goes on, so ending it
                    // needs stop().
                    Thread.sleep(checkInterval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // While location is stopped or interval is 0, nothing fires and checkTime is left
                // alone, so on resume an overdue firing happens at the next check.
                if (AppContext.getIsStopLocation() || interval == 0) {
                    continue;
                }

                long now = SystemClock.elapsedRealtime();
                // Checks are checkInterval apart, so firings come every interval plus up to one
                // checkInterval, about 10000 to 10100 ms with the defaults.
                if (now - checkTime > interval) {
                    if (callback != null && isStart && timeThread == this) {
                        long time = upTime  + (SystemClock.elapsedRealtime() - baseTime);
                        callback.onInterval(time);
                    }
                    checkTime = now;
                }
            }
        }
    }

    public interface Callback {
        void onInterval(long millis);
    }

    public ThreadTimer(Callback cb) {
        this.callback = cb;
    }


    /**
     * baseTime is set before the thread starts, so an immediate first callback reads the current
     * baseTime.
     */
    public void start() {
        this.isStart = true;
        if (timeThread == null) {
            baseTime = SystemClock.elapsedRealtime();
            checkTime = baseTime;
            timeThread = new TimeThread();
            timeThread.start();
        }
    }

    public void stop() {
        // Only stops the loop after its current sleep. A start() before then creates a second
        // thread, and the old one exits because it is no longer the current thread.
        this.isStart = false;
        this.timeThread = null;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * 设置触发时间间隔
     *
     * @param interval ms
     */
    public void setInterval(long interval) {
        // Values in (0, 1000] become 1000; a value of 0 is kept and turns firing off.
        if (interval > 0 && interval <= 1000) {
            interval = 1000L;
        }
        this.interval = interval;
    }

    public int getCheckInterval() {
        return checkInterval;
    }

    /**
     * 设置检查间隔
     *
     * @param checkInterval ms
     */
    public void setCheckInterval(int checkInterval) {
        this.checkInterval = checkInterval;
    }

    /**
     * 通过秒来设置uptime
     *
     * @param upTime in seconds
     */
    public void setUpTime(long upTime) {
        this.upTime = upTime * 1000L;
        baseTime = SystemClock.elapsedRealtime();
    }

    public void setUpTimeMillion(long upTimeMillion){
        this.upTime = upTimeMillion;
        baseTime = SystemClock.elapsedRealtime();
    }

    /**
     * 触发，计算UpTime，调用callback
     */
    public void trigger() {
        long now = SystemClock.elapsedRealtime();

        if (callback != null && isStart) {
            long time = upTime + (SystemClock.elapsedRealtime() - baseTime);
            callback.onInterval(time);
        }

        checkTime = now;
    }
}
