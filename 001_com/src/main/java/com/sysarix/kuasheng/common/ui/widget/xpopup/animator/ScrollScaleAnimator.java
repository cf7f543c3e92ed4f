package com.sysarix.kuasheng.common.ui.widget.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.sysarix.kuasheng.common.ui.widget.xpopup.enums.PopupAnimation;

/**
 * Scales the content from its centre (ScaleAlphaFromCenter) from 0 to full size while fading it
 * in, and back on dismiss.
 */
public class ScrollScaleAnimator extends PopupAnimator {

    public ScrollScaleAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(0f);
        targetView.setScaleX(0f);
        targetView.setScaleY(0f);
        // the pivot is the centre once the view has its size
        targetView.post(() -> {
            targetView.setPivotX(targetView.getMeasuredWidth() / 2f);
            targetView.setPivotY(targetView.getMeasuredHeight() / 2f);
        });
    }

    @Override
    public void animateShow() {
        targetView.post(() -> targetView.animate().scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(animationDuration).setInterpolator(new DecelerateInterpolator()).start());
    }

    @Override
    public void animateDismiss() {
        targetView.animate().scaleX(0f).scaleY(0f).alpha(0f)
                .setDuration(animationDuration).setInterpolator(new DecelerateInterpolator()).start();
    }
}
