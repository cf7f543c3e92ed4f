/*
 * Draws the animated OCR scan line: a purple radial glow painted through a rectangle that slides
 * down 10 pixels per frame and restarts at the top. onSizeChanged builds the gradient once from
 * the measured width; onDraw shifts it with a translate matrix and schedules its own next frame.
 */
package com.sysarix.kuasheng.func.ocr.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 激光条 RadialGradient 方式实现
 */
public final class ViewfinderView extends View {

    //激光条实现
    /**
     * 刷新界面的时间
     */
    protected static final long ANIMATION_DELAY = 10L;
    /**
     * 扫描线移动的y
     */
    private float laserLinePosition = 0;
    private final float[] position = {0, 0.02F, 0.7F, 1};
    private final int[] colors = {
            0xFFA27AFF,
            0xFFA27AFF,
            0x4F9F99FF, 0x00B1ABFF
    };
    private RadialGradient radialGradient;
    private Matrix mGradientMatrix;
    float hornH = 5f;
    float lineW = 2f;

    //下边距=(hornH-线宽)/2
    float pad = (hornH - lineW) / 2;

    /**
     * 扫描线高度 半透明效果
     */
    float linearGradientHeight = 0;
    private int mViewWidth = 0;

    private final Paint paint;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //激光条的画笔处理
        paint = new Paint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Setup runs once, keeping the first width; onDraw needs the gradient and matrix made
        // here, which exist only after a positive width. A width of 500 gives a 400 glow height,
        // centre (250, 200) and radius 400.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            linearGradientHeight = mViewWidth * 0.8f;
            if (mViewWidth > 0) {
                laserLinePosition = 0;
                radialGradient = new RadialGradient(getMeasuredWidth() / 2, linearGradientHeight / 2 + laserLinePosition, getMeasuredWidth() * 0.8F,
                        colors, position, Shader.TileMode.CLAMP);
                // Matrix:图像处理矩阵
                paint.setShader(radialGradient);
                mGradientMatrix = new Matrix();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        //不是scrollview  线性布局子项的y坐标  paddingTop高
        laserLinePosition += 10;
        // For a 1000-pixel view without padding and a 400 glow, the line restarts after 60 frames
        // at 600.
        if (laserLinePosition >= getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - linearGradientHeight) {
            laserLinePosition = 0;
        }
        mGradientMatrix.setTranslate(0, laserLinePosition);
        radialGradient.setLocalMatrix(mGradientMatrix);
        //矩形 左上右下
        canvas.drawRect(getPaddingLeft(), laserLinePosition - linearGradientHeight,
                getMeasuredWidth() - pad,
                laserLinePosition + linearGradientHeight / 2, paint);
        postInvalidateDelayed(ANIMATION_DELAY);
    }

    public void drawViewfinder() {
        laserLinePosition = 0;
        invalidate();
    }

    /**
     * @param position 动画的位置
     */
    public void setPosition(int position) {
        this.laserLinePosition = position;
    }
}
