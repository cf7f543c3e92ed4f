package com.tencent.wemeet.sdk.meeting.premeeting.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * A layout that refreshes when its content is pulled up past its end (the meeting lists' "load
 * more"): a progress circle rises from the bottom while the content is pulled up, and spins while
 * refreshing.
 */
public class SwipeUpRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;

    private final CircularProgressDrawable progressDrawable;
    private final ImageView circleView;
    private final int circleSize;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean scale;
    private int distanceToPull;
    private int endTarget;
    private float initialY;
    private boolean dragging;

    public SwipeUpRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeUpRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circleSize = (int) (40 * density);
        distanceToPull = (int) (64 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
        circleView = new ImageView(context);
        circleView.setImageDrawable(progressDrawable);
        circleView.setVisibility(GONE);
        addView(circleView, new LayoutParams(circleSize, circleSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the spinning circle at its end target, or hides it; the listener is not told. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        if (refreshing) {
            showCircle(endTarget, 1f);
            progressDrawable.setArrowEnabled(false);
            progressDrawable.start();
        } else {
            progressDrawable.stop();
            circleView.setVisibility(GONE);
        }
    }

    public CircularProgressDrawable getProgressDrawable() {
        return progressDrawable;
    }

    public ImageView getCircleView() {
        return circleView;
    }

    public void setColorSchemeColors(int... colors) {
        progressDrawable.setColorSchemeColors(colors);
    }

    public void setCenterRadius(float radius) {
        progressDrawable.setCenterRadius(radius);
    }

    /** How far the content must be pulled up (px) for a refresh. */
    public void setDistanceToPullCircleUp(int distance) {
        distanceToPull = distance;
    }

    /** Where the circle rests while refreshing, as an offset from the bottom (negative is up). */
    public void setProgressViewEndTarget(boolean scale, int end) {
        this.scale = scale;
        endTarget = end;
    }

    /** Whether the content can still scroll down; only then is a pull up left to it. */
    public boolean canChildScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != circleView) return child.canScrollVertically(1);
        }
        return false;
    }

    private boolean canStart() {
        return isEnabled() && !refreshing && !canChildScrollDown();
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // The content asks this while it scrolls; at its end the pull up belongs to this layout.
        if (!disallow || canChildScrollDown()) super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canStart() && initialY - ev.getY() > touchSlop) dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            if (ev.getActionMasked() != MotionEvent.ACTION_DOWN || !canStart()) return false;
            initialY = ev.getY();
            dragging = true;
            return true;
        }
        float pull = Math.max(0f, (initialY - ev.getY()) * DRAG_RATE);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float fraction = Math.min(1f, pull / distanceToPull);
                progressDrawable.setArrowEnabled(true);
                progressDrawable.setStartEndTrim(0f, 0.8f * fraction);
                progressDrawable.setArrowScale(fraction);
                showCircle(Math.max(endTarget, circleSize - (int) pull), scale ? fraction : 1f);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (pull >= distanceToPull) {
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh();
                } else {
                    circleView.setVisibility(GONE);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                circleView.setVisibility(GONE);
                break;
        }
        return true;
    }

    private void showCircle(int translationY, float circleScale) {
        circleView.setTranslationY(translationY);
        circleView.setScaleX(circleScale);
        circleView.setScaleY(circleScale);
        circleView.setVisibility(VISIBLE);
        circleView.bringToFront();
    }
}
