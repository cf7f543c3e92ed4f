package com.torrelia.im.module.business.shake.helper;

import android.os.CountDownTimer;
import android.os.SystemClock;

public class GlodPrizeManager {
    private static final GlodPrizeManager INSTANCE = new GlodPrizeManager();

    public long startTime;
    public long endTime;
    public int totalSeconds;
    public long startElapsed;
    public long totalPrize;
    public long prizePerSecond;
    public long currentPrize;
    public CountDownTimer countdownTimer;

    public static GlodPrizeManager getInstance() {
        return INSTANCE;
    }

    public void prepare() {
        int left = totalSeconds - (int) ((SystemClock.elapsedRealtime() - startElapsed) / 1000);
        currentPrize = Math.max(0, Math.min(totalPrize, prizePerSecond * Math.max(0, left)));
    }

    public void reset() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
