package com.torrelia.im.module.business.shake.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.torrelia.im.module.widget.dialog.LoadingDialog;

public class ShakeCountdownManager {
    private static final long TIMEOUT = 15000;
    private static final ShakeCountdownManager INSTANCE = new ShakeCountdownManager();

    public Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.dismiss();
            }
        }
    };

    public static ShakeCountdownManager getInstance() {
        return INSTANCE;
    }

    public void startCountdown() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT);
    }

    public void stopCountdown() {
        handler.removeCallbacks(timeout);
        activity = null;
    }
}
