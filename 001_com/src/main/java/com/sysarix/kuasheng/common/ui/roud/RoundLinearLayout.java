package com.sysarix.kuasheng.common.ui.roud;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 有圆角的 LinearLayout 支持边框; the same corners and border as RoundFrameLayout, drawn by RoundHelper.
 */
public class RoundLinearLayout extends LinearLayout implements RoundMethodInterface {

    private RoundHelper mHelper;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RoundHelper();
        mHelper.init(context, attrs, this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHelper.onSizeChanged(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        mHelper.preDraw(canvas);
        super.draw(canvas);
        mHelper.drawPath(canvas);
    }

    public void setRadius(float radius) {
        mHelper.setRadius(radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mHelper.setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void setRadiusLeft(float radius) {
        mHelper.setRadiusLeft(radius);
    }

    public void setRadiusRight(float radius) {
        mHelper.setRadiusRight(radius);
    }

    public void setRadiusTop(float radius) {
        mHelper.setRadiusTop(radius);
    }

    public void setRadiusBottom(float radius) {
        mHelper.setRadiusBottom(radius);
    }

    public void setRadiusTopLeft(float radius) {
        mHelper.setRadiusTopLeft(radius);
    }

    public void setRadiusTopRight(float radius) {
        mHelper.setRadiusTopRight(radius);
    }

    public void setRadiusBottomLeft(float radius) {
        mHelper.setRadiusBottomLeft(radius);
    }

    public void setRadiusBottomRight(float radius) {
        mHelper.setRadiusBottomRight(radius);
    }

    public void setStrokeWidth(float strokeWidth) {
        mHelper.setStrokeWidth(strokeWidth);
    }

    public void setStrokeColor(int strokeColor) {
        mHelper.setStrokeColor(strokeColor);
    }

    public void setStrokeWidthColor(float strokeWidth, int strokeColor) {
        mHelper.setStrokeWidthColor(strokeWidth, strokeColor);
    }
}
