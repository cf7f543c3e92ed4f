package com.sysarix.kyemapjobkit.timer;

/**
 * 定时任务：TimerCenter 每秒检查一次，距上次执行满 interval（或 getExternalInterval 不为 0 时满它）就执行 timerJob。
 */
public abstract class TimerTask {

    private String name;
    private long delay;
    private long interval;
    private long runTime;
    private ITimerJob timerJob;

    /**
     * 外部指定的间隔，0 表示不指定。
     */
    public abstract long getExternalInterval();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    public ITimerJob getTimerJob() {
        return timerJob;
    }

    public void setTimerJob(ITimerJob timerJob) {
        this.timerJob = timerJob;
    }
}
