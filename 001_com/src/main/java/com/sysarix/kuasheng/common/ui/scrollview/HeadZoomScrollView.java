package com.sysarix.kuasheng.common.ui.scrollview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose head view (set with {@link #setZoomView}) grows when the content is pulled down
 * at the top, and springs back to its size on release.
 */
public class HeadZoomScrollView extends ScrollView {

    private static final float SCROLL_RATE = 0.3f;
    private static final float MAX_ZOOM = 1.5f;

    private View zoomView;
    private int zoomViewWidth;
    private int zoomViewHeight;
    private float firstY;
    private boolean scaling;

    public HeadZoomScrollView(Context context) {
        super(context);
        init();
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null) {
            return super.onTouchEvent(ev);
        }
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!scaling) {
                    if (getScrollY() == 0) {
                        firstY = ev.getY();
                    } else {
                        break;
                    }
                }
                int distance = (int) ((ev.getY() - firstY) * SCROLL_RATE);
                if (distance < 0) {
                    break;
                }
                scaling = true;
                setZoom(distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scaling) {
                    scaling = false;
                    replyView();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoom(float distance) {
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return;
        }
        float scale = (zoomViewWidth + distance) / zoomViewWidth;
        if (scale > MAX_ZOOM) {
            return;
        }
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.width = (int) (zoomViewWidth + distance);
        lp.height = (int) (zoomViewHeight * ((zoomViewWidth + distance) / zoomViewWidth));
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).setMargins(-(lp.width - zoomViewWidth) / 2, 0, 0, 0);
        }
        zoomView.setLayoutParams(lp);
    }

    private void replyView() {
        final float distance = zoomView.getMeasuredWidth() - zoomViewWidth;
        ValueAnimator anim = ValueAnimator.ofFloat(distance, 0f).setDuration((long) (distance * SCROLL_RATE));
        anim.addUpdateListener(animation -> setZoom((Float) animation.getAnimatedValue()));
        anim.start();
    }
}
