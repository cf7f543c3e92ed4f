/*
 * Draws a three-dot pull indicator whose shape depends only on the percent set through setPercent.
 * From 0 to 0.2 a single centre dot grows, from 0.2 to 0.8 it shrinks while two side dots slide
 * outward, and from 0.8 to 1 all three fade out. onLayout caches the view's size, which centres
 * the dots. A percent outside 0 to 1 draws nothing.
 */
package com.sysarix.kuasheng.common.ui.widget.pull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * pull loading
 *
 */
public class PullLoadingView extends View {

    private int mDotMinRadius = 0;
    /**
     * Radii and gap are raw pixels, not values converted from dp.
     */
    private int mDotMaxRadius = 10;
    private int mDotRadius = 6;
    private int mDotGap = 40;
    private float mPercent;
    private int mHeight;
    private int mWidth;
    private Paint mPaint;


    public PullLoadingView(Context context) {
        this(context, null);
    }

    public PullLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#A8A8A8"));
        mPaint.setAntiAlias(true);
    }

    /**
     * Stores the value without requesting a redraw itself.
     */
    public void setPercent(float percent) {
        mPercent = percent;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Phase 1: the centre dot's radius grows linearly up to 10; percent 0.1 gives radius 5.
        if (mPercent >= 0 && mPercent <= 0.2) {
            mPaint.setAlpha(255);
            canvas.drawCircle((float) (mWidth / 2.0),
                    (float) (mHeight / 2.0),
                    (float) ((mDotMaxRadius - mDotMinRadius) * (mPercent / 0.2)),
                    mPaint);
        } else if (mPercent > 0.2 && mPercent < 0.8) {
            mPaint.setAlpha(255);
            // Maps 0.2–0.8 onto 0–1. At percent 0.5 this is 0.5, so the centre dot's radius is 10
            // − 4 × 0.5 = 8 and the side dots sit 20 px to either side.
            double fPercent = (mPercent - 0.2) / (0.8 - 0.2);
            canvas.drawCircle((float) (mWidth / 2.0),
                    (float) (mHeight / 2.0),
                    (float) (mDotMaxRadius - (mDotMaxRadius - mDotRadius) * (fPercent)),
                    mPaint);
            canvas.drawCircle((float) (mWidth / 2.0 - mDotGap * fPercent),
                    (float) (mHeight / 2.0),
                    mDotRadius,
                    mPaint);

            canvas.drawCircle((float) (mWidth / 2.0 + mDotGap * fPercent),
                    (float) (mHeight / 2.0),
                    mDotRadius,
                    mPaint);
        } else if (mPercent >= 0.8 && mPercent <= 1.0f) {
            // Phase 3 (0.8–1): all dots fade out, e.g. at 0.9 the alpha is about 128; at exactly
            // 0.8 it evaluates to 255, the top of the 0–255 alpha range.
            mPaint.setAlpha((int) ((1 - mPercent) / (1.0f - 0.8f) * 255));
            canvas.drawCircle((float) (mWidth / 2.0),
                    (float) (mHeight / 2.0),
                    mDotRadius,
                    mPaint);

            canvas.drawCircle((float) (mWidth / 2.0 - mDotGap),
                    (float) (mHeight / 2.0),
                    mDotRadius,
                    mPaint);

            canvas.drawCircle((float) (mWidth / 2.0 + mDotGap),
                    (float) (mHeight / 2.0),
                    mDotRadius,
                    mPaint);
        }
    }
}
