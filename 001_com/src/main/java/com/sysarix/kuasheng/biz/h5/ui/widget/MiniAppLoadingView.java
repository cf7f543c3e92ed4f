/*
 * Draws a loading ring that spins without end. It draws three gray circles around the middle of
 * the view, sized from the view width, plus a short purple arc on the middle circle. Each onDraw
 * pass draws the arc at startAngle, moves that angle on by rateOffset degrees and schedules the
 * next redraw itself. The animation therefore runs for as long as frames keep being drawn. The
 * centre comes from onSizeChanged, while the radii are taken from getWidth() on every pass.
 */
package com.sysarix.kuasheng.biz.h5.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;

public class MiniAppLoadingView extends View {

    //画圆的画笔
    private Paint circlePaint;
    //画扇形的画笔
    private Paint progressPaint;

    /**
     * Set in onSizeChanged to half the view size; they stay 0 until the first size change.
     */
    private int centerX;
    private int centerY;

    private int totalWidth;
    private int totalHeight;

    //扇形所占角度，增幅
    private float  sweepAngle = 10;
    /**
     * Start of the arc in degrees, clockwise from three o'clock. It is never wrapped, so after 60
     * frames it is 361, which is the same spot as 1.
     */
    private int startAngle = 1;
    /**
     * Degrees added per frame. How fast the arc turns depends on how often frames are actually
     * drawn.
     */
    private int rateOffset = 6;

    public MiniAppLoadingView(Context context) {
        super(context);
        initPaint(context);
    }

    public MiniAppLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public MiniAppLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context){
        circlePaint = new Paint();
        circlePaint.setAntiAlias(false);
        circlePaint.setDither(true);
        circlePaint.setFilterBitmap(true);
        circlePaint.setColor(Color.parseColor("#F4F4F6"));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(KyDisplayUtil.dp2px(1));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(false);
        progressPaint.setDither(true);
        progressPaint.setFilterBitmap(true);
        progressPaint.setColor(Color.parseColor("#A38FFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(KyDisplayUtil.dp2px(3));
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas, even
        // though both paints were built with anti-aliasing off.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        float width = getWidth() / 2f;
        // Radii step inward from half the width: the outer hairline sits 1 dp in, the arc track 16
        // dp in and the inner hairline 22 dp in.
        float straightBarRadius = width - KyDisplayUtil.dp2px(1);
        float progressBarRadius = width - KyDisplayUtil.dp2px(16);
        float radius = width - KyDisplayUtil.dp2px(22);

        // The stroke must be reset here because the 3 dp width set below stays on the paint into
        // the next frame.
        circlePaint.setStrokeWidth(KyDisplayUtil.dp2px(1));
        canvas.drawCircle(centerX,centerY,straightBarRadius,circlePaint);
        canvas.drawCircle(centerX,centerY,radius,circlePaint);
        circlePaint.setStrokeWidth(KyDisplayUtil.dp2px(3));
        canvas.drawCircle(centerX,centerY,progressBarRadius,circlePaint);

        Matrix matrix = new Matrix();
        matrix.setRotate(startAngle,centerX,centerY);
        canvas.drawArc(new RectF(centerX - progressBarRadius, centerY-progressBarRadius, centerX+progressBarRadius,centerY+progressBarRadius),startAngle,sweepAngle,false,progressPaint);

        startAngle = startAngle + rateOffset;

        // Asks for the next frame 1 ms later; since every pass posts another, the spin keeps
        // going.
        postInvalidateDelayed(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.totalWidth = w;
        this.totalHeight = h;
        centerX = this.totalWidth/2;
        centerY = this.totalHeight/2;
    }
}
