/*
 * Callback that TimerCenter runs on its timer thread whenever a task is due.
 */
package com.sysarix.kyemapjobkit.timer;

public interface ITimerJob {

    /**
     * 每次启动后执行的方法
     */
    void execute();
}
