package com.torrelia.im.module.business.shake.helper;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

public class ExpandAnimationCallback implements Animation.AnimationListener {
    private final ShakeCache cache;
    private final ShakeCache.AnimationStateListener listener;
    private final RelativeLayout up;
    private final RelativeLayout down;

    public ExpandAnimationCallback(ShakeCache cache, ShakeCache.AnimationStateListener listener,
            RelativeLayout up, RelativeLayout down) {
        this.cache = cache;
        this.listener = listener;
        this.up = up;
        this.down = down;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (listener != null) listener.onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (listener != null) listener.onAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
