package com.torrelia.im.module.business.shake.helper;

import android.os.Handler;
import android.os.Looper;

public class CountDownTimer2 {
    public interface TickListener {
        void onTick(int days, int hours, int minutes, int seconds);
    }

    public TickListener tickListener;
    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (secondsLeft > 0) secondsLeft--;
            notifyTick();
            if (secondsLeft > 0 && running) {
                handler.postDelayed(this, 1000);
            } else {
                running = false;
            }
        }
    };

    public CountDownTimer2(int seconds, String name) {
        this.secondsLeft = Math.max(0, seconds);
        this.name = name;
    }

    public void start() {
        handler.removeCallbacks(tick);
        running = true;
        notifyTick();
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        } else {
            running = false;
        }
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void notifyTick() {
        if (tickListener != null) {
            tickListener.onTick(secondsLeft / 86400, secondsLeft % 86400 / 3600, secondsLeft % 3600 / 60, secondsLeft % 60);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
