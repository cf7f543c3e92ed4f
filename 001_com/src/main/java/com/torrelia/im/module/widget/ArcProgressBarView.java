/*
 * Exposes ArcProgressBar to React Native as "ArcProgressBar"; each "progress" prop update starts a
 * 200 ms animation that redraws the bar from an empty arc up to the new sweep.
 */
package com.torrelia.im.module.widget;

import android.animation.ValueAnimator;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class ArcProgressBarView extends SimpleViewManager<ArcProgressBar> {
    private static final String TAG = "ArcProgressBarView";

    private ThemedReactContext reactContext;
    /**
     * Holds only the most recently created view; setProgress works on the bar it is handed
     * instead.
     */
    private ArcProgressBar arcProgressBar;

    @Override
    public String getName() {
        return "ArcProgressBar";
    }

    @Override
    protected ArcProgressBar createViewInstance(ThemedReactContext reactContext) {
        this.reactContext = reactContext;
        arcProgressBar = new ArcProgressBar(reactContext);
        arcProgressBar.setId((int) System.currentTimeMillis());
        return arcProgressBar;
    }

    @ReactProp(name = "progress")
    public void setProgress(final ArcProgressBar bar, float progress) {
        // The prop is a fraction of maxAngle, so 0.5 animates to 135 degrees; every update
        // restarts from 0 rather than from the current sweep.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) (bar.maxAngle * progress));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bar.progress = (int) animation.getAnimatedValue();
                bar.invalidate();
            }
        });
        animator.start();
    }
}
