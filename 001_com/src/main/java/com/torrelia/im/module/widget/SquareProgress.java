/*
 * Draws a round pie: starting at twelve o'clock, the wedge for the given percent is painted
 * transparent and the rest of the circle gray, so the gray part shrinks clockwise as progress
 * grows. onMeasure sizes the view from the radius when the width is not exact, then recomputes the
 * radius to fit. draw centers the circle in the padded area.
 */
package com.torrelia.im.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.sysarix.lib.util.DensityUtil;

public class SquareProgress extends View {
    /**
     * 50dp in pixels, computed once when the class loads, so the application instance must already
     * exist by then.
     */
    private static final int defaultSize = DensityUtil.dp2px(KyeApplication.getInstance().getApplicationContext(), 50);
    private int radius = defaultSize;
    private int sweepAngle = 360;
    private int startOffset = 0;
    private Paint paint;
    private Context context;

    public SquareProgress(Context context) {
        this(context, null);
    }

    public SquareProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);

        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // With an exact width the size from super.onMeasure is kept and the radius is unchanged.
        // Otherwise, with no padding, radius 100, an AT_MOST width of 150 and an unspecified
        // height, this gives width 150, height 200 and a new radius of 75.
        if (wMode != MeasureSpec.EXACTLY) {
            int width = radius * 2 + getPaddingLeft() + getPaddingRight();
            if (wMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, mWidth);
            }

            if (hMode != MeasureSpec.EXACTLY) {
                int height = radius * 2 + getPaddingTop() + getPaddingBottom();
                if (hMode == MeasureSpec.AT_MOST) {
                    mHeight = Math.min(height, mHeight);
                } else {
                    mHeight = height;
                }
            }
            setMeasuredDimension(width, mHeight);
            radius = (int) ((Math.min(width - getPaddingLeft() - getPaddingRight(), mHeight - getPaddingTop() - getPaddingBottom())) / 2f);
        }

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // A transparent wedge leaves that part of the circle showing whatever lies beneath.
        paint.setColor(context.getResources().getColor(R.color.transparent));
        canvas.translate(
                (getWidth() + getPaddingLeft() - getPaddingRight()) / 2,
                (getHeight() + getPaddingTop() - getPaddingBottom()) / 2);
        RectF rectF = new RectF(-radius, -radius, radius, radius);
        canvas.drawArc(rectF, 270, sweepAngle, true, paint);
        int bgSweepAngle = 360 - sweepAngle;
        paint.setColor(context.getResources().getColor(R.color.gray_80));
        canvas.drawArc(rectF, sweepAngle + 270, bgSweepAngle, true, paint);
    }

    public final void setProgress(int progress) {
        // Integer math, so 33 gives 11880 / 100 = 118 degrees; 100 gives a full transparent circle
        // with no gray.
        this.sweepAngle = (progress * 360) / 100 ;
        invalidate();
    }

}
