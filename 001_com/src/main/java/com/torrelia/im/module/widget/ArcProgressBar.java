/*
 * Draws a 270-degree ring gauge: a flat-colored background arc with a gradient arc on top, whose
 * sweep in degrees comes from the progress field. initPaints sets the stroke width and both paints
 * once, at construction. onLayout fits the circle into the padded box and builds the sweep
 * gradient around its center. onDraw only reads those results, so the arcs are placed correctly
 * only after a layout pass with changed bounds.
 */
package com.torrelia.im.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.torrelia.im.R;

public class ArcProgressBar extends View {
    private int radius = 338;
    private int strokeWidth = 44;
    private Paint backgroundPaint;
    private Paint progressPaint;

    /**
     * Sweep of the progress arc in degrees, drawn from the same 135-degree start as the
     * background; the view manager animates it from 0 toward maxAngle.
     */
    int progress = 0;

    int maxAngle = 270;

    private int backgroundColor = 0xff8498ee;
    private int progressColorStart = 0xffa235f0;
    private int progressColorMid = 0xffbc5ef5;

    private RectF arcBounds = new RectF();

    public ArcProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // Replaces the 44 default, so both paints and the layout math use the dimension's pixel
        // size.
        strokeWidth = getResources().getDimensionPixelOffset(R.dimen.w44);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(backgroundColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            int w = getWidth() - getPaddingLeft() - getPaddingRight();
            int centerX = (int) (w / 2.0f + getPaddingLeft());
            // The arc runs from 135 to 405 degrees, so its lower ends sit radius times sqrt(0.5)
            // below the center, making the gauge about 1.707 radii tall.
            double heightScale = 1 + Math.sqrt(0.5);
            // Example with no padding, height 400 and stroke 44: (400 - 44) / 1.707 is about
            // 208.5, plus 22 gives centerY 230, and radius then becomes at most 208.
            int centerY = (int) ((getHeight() - getPaddingTop() - getPaddingBottom() - strokeWidth) / heightScale + strokeWidth / 2 + getPaddingTop());
            radius = Math.min(centerX - getPaddingLeft() - strokeWidth / 2, centerY - getPaddingTop() - strokeWidth / 2);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

            Matrix gradientMatrix = new Matrix();
            // Rotating by 90 degrees moves the gradient seam from three o'clock to six o'clock,
            // inside the gap at the bottom of the arc, so the start color meets itself there and
            // the mid color lands at the top.
            gradientMatrix.setRotate(90, centerX, centerY);
            SweepGradient sweepGradient = new SweepGradient(centerX, centerY, new int[]{progressColorStart, progressColorMid, progressColorStart}, new float[]{0, 0.5f, 1});
            sweepGradient.setLocalMatrix(gradientMatrix);
            progressPaint.setShader(sweepGradient);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(arcBounds, 135, 270, false, backgroundPaint);
        canvas.drawArc(arcBounds, 135, progress, false, progressPaint);
    }
}
