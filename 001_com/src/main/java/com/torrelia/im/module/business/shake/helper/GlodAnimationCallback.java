package com.torrelia.im.module.business.shake.helper;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GlodAnimationCallback implements Animation.AnimationListener {
    private final ShakeCache cache;
    private final ImageView image;
    private final FrameLayout layout;
    private final ShakeCache.AnimationStateListener listener;

    public GlodAnimationCallback(ShakeCache cache, ImageView image, FrameLayout layout,
            ShakeCache.AnimationStateListener listener) {
        this.cache = cache;
        this.image = image;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (listener != null) listener.onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.clearAnimation();
        image.clearAnimation();
        if (listener != null) listener.onAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
