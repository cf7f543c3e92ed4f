package com.sysarix.android.app.site.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task every period milliseconds (first run at once) until stopped.
 */
public class MyTimeTask {
    private final long period;
    private Timer timer;

    public MyTimeTask(long period) {
        this.period = period;
    }

    public void start(TimerTask task) {
        stop();
        timer = new Timer("site-video-task", true);
        timer.schedule(task, 0, period);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
