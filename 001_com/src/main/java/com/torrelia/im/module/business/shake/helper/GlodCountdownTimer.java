package com.torrelia.im.module.business.shake.helper;

import android.os.CountDownTimer;

public class GlodCountdownTimer extends CountDownTimer {
    private final GlodPrizeManager manager;

    public GlodCountdownTimer(GlodPrizeManager manager, long millis) {
        super(millis, 1000);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        manager.currentPrize = Math.max(0, manager.currentPrize - manager.prizePerSecond);
    }

    @Override
    public void onFinish() {
        manager.currentPrize = 0;
    }
}
