package com.torrelia.im.module.business.shake.helper;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.torrelia.im.module.business.shake.bean.ShakeActivityBean;

import java.util.Random;

public class ShakeCache {
    public interface AnimationStateListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long COUNTDOWN_WINDOW = 30 * 60 * 1000L;
    private static final ShakeCache INSTANCE = new ShakeCache();

    public ShakeActivityBean cachedBean;

    public static ShakeCache getInstance() {
        return INSTANCE;
    }

    public boolean isCacheable(ShakeActivityBean bean) {
        return bean != null && !TextUtils.isEmpty(bean.getActivityBeginTime())
                && !TextUtils.isEmpty(bean.getActivityEndTime());
    }

    public boolean isInvalid(ShakeActivityBean bean) {
        if (!isCacheable(bean)) return true;
        long begin = DateTimeUtils.parse(bean.getActivityBeginTime(), PATTERN);
        long end = DateTimeUtils.parse(bean.getActivityEndTime(), PATTERN);
        long now = DateTimeUtils.parse(bean.getServiceDateTime(), PATTERN);
        return now == 0 || now >= end || begin - now > COUNTDOWN_WINDOW;
    }

    public static boolean canShake(ShakeActivityBean bean) {
        if (bean == null) return false;
        long begin = DateTimeUtils.parse(bean.getActivityBeginTime(), PATTERN);
        long end = DateTimeUtils.parse(bean.getActivityEndTime(), PATTERN);
        long now = DateTimeUtils.parse(bean.getServiceDateTime(), PATTERN);
        return now != 0 && begin <= now && now < end;
    }

    public static int randomCountdown(ShakeActivityBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getNextActivityBeginTime())) return 0;
        long next = DateTimeUtils.parse(bean.getNextActivityBeginTime(), PATTERN);
        long now = DateTimeUtils.parse(bean.getServiceDateTime(), PATTERN);
        int seconds = (int) ((next - now) / 1000);
        if (seconds <= 60 || seconds >= 5 * 60) return 0;
        return 1 + new Random().nextInt(seconds - 60);
    }

    public static int randomCountdown(int secondsLeft) {
        return new Random().nextInt(Math.max(1, secondsLeft - 30));
    }

    public void runAnimation(View view, int times, Animation.AnimationListener listener) {
        RotateAnimation swing = new RotateAnimation(-8f, 8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        swing.setDuration(100);
        swing.setRepeatMode(Animation.REVERSE);
        swing.setRepeatCount(times * 6);
        swing.setAnimationListener(listener);
        view.startAnimation(swing);
    }
}
