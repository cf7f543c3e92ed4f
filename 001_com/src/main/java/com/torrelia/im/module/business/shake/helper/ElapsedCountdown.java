package com.torrelia.im.module.business.shake.helper;

import android.os.SystemClock;

public class ElapsedCountdown {
    public final long startElapsed;
    public final int totalSeconds;

    public ElapsedCountdown(long startElapsed, int totalSeconds) {
        this.startElapsed = startElapsed;
        this.totalSeconds = totalSeconds;
    }

    public int secondElapsed() {
        return (int) ((SystemClock.elapsedRealtime() - startElapsed) / 1000);
    }

    private int secondsRemaining() {
        return Math.max(0, totalSeconds - secondElapsed());
    }

    public int hoursLeft() {
        return secondsRemaining() % 86400 / 3600;
    }

    public int minutesLeft() {
        return secondsRemaining() % 3600 / 60;
    }

    public int secondsLeft() {
        return secondsRemaining() % 60;
    }
}
