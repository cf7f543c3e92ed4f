/*
 * A FrameLayout that slides itself into view and out again with a 400 ms decelerating translate
 * animation, moving in from the bottom or from the right as the isBottom styled attribute picks.
 * The view's own visibility is the only show/hide state: show does nothing when already VISIBLE,
 * hide does nothing otherwise. show and resetShow cancel any pending hide runnable before posting
 * a new one five seconds out, so at most one auto-hide is queued, and hide cancels it.
 */
package com.sysarix.android.app.site.widget.autohideview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.sysarix.android.app.site.R;

public class AutoHideView extends FrameLayout {
    private static final int HIDE_TIMEOUT_IN_MS = 5000;
    /**
     * Overwritten in initView from the isBottom attribute, which also defaults to true.
     */
    private boolean isBottom = true; // true从下面探出，false从右边探出，默认从下面探出

    public AutoHideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so initView runs exactly once whichever one is
        // used.
        initView(context, attrs);
    }

    public AutoHideView(Context context) {
        // With null attrs, obtainStyledAttributes returns no values and getBoolean falls back to
        // true.
        this(context, null);
    }

    public AutoHideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoHideView);
        isBottom = array.getBoolean(R.styleable.AutoHideView_isBottom, true);
        // The TypedArray comes from a shared pool and must be recycled once read and never touched
        // after.
        array.recycle();
    }

    public void show() {
        if (isVisible()) {
            return;
        }
        setVisibility(VISIBLE);

        // Both enter animations end at offset 0, the laid-out position; they differ only in
        // whether they start one own height below or one own width to the right.
        setAnimation(isBottom ? moveToViewLocation() : moveToViewRightOrgin());
        // Cancelling first keeps a single pending hide even if a timer is somehow still queued.
        removeCallbacks(hideControlViewTask);
        postDelayed(hideControlViewTask, HIDE_TIMEOUT_IN_MS);
    }

    /**
     * 视图是否可见
     */
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void hide() {
        if (!isVisible()) {
            return;
        }
        setVisibility(GONE);

        setAnimation(isBottom ? moveToViewBottom() : moveToViewRight());
        // Stops an auto-hide from firing later for a view that is already gone.
        removeCallbacks(hideControlViewTask);
    }

    /**
     * 重置显示时限任务
     */
    public void resetShow() {
        // Restarts the countdown, so a call three seconds after show moves the hide from t=5 s to
        // t=8 s; if the view is hidden, the task later finds it not visible and returns.
        removeCallbacks(hideControlViewTask);
        postDelayed(hideControlViewTask, HIDE_TIMEOUT_IN_MS);
    }

    /**
     * One fixed Runnable instance is needed so removeCallbacks matches exactly what postDelayed
     * queued.
     */
    private final Runnable hideControlViewTask = () -> hide();

    private TranslateAnimation moveToViewLocation() {
        // Arguments are from/to X then from/to Y, in fractions of this view's size: Y goes from
        // 1.0 to 0, rising from one full height below.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setInterpolator(new DecelerateInterpolator());
        mHiddenAction.setDuration(400);
        return mHiddenAction;
    }

    private TranslateAnimation moveToViewBottom() {
        // Y goes from 0 to 1.0, sinking by its own height.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setInterpolator(new DecelerateInterpolator());
        mHiddenAction.setDuration(400);
        return mHiddenAction;
    }

    private TranslateAnimation moveToViewRightOrgin() {
        // X goes from 1.0 to 0, sliding in from one full width to the right.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setInterpolator(new DecelerateInterpolator());
        mHiddenAction.setDuration(400);
        return mHiddenAction;
    }

    private TranslateAnimation moveToViewRight() {
        // X goes from 0 to 1.0, sliding out to the right by its own width.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setInterpolator(new DecelerateInterpolator());
        mHiddenAction.setDuration(400);
        return mHiddenAction;
    }

    public interface onAutoListener {
        void visibleChange(boolean visible);
    }


}
