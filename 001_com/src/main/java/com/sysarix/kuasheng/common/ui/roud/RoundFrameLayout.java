/*
 * A FrameLayout whose rounded corners and border are handled by one RoundHelper. The helper reads
 * the XML attributes in the constructor and gets the new width and height from onSizeChanged. It
 * wraps super.draw: preDraw runs before the view and its children are drawn, and drawPath runs
 * after, so the path is painted on top. All the public radius and stroke setters pass straight to
 * the helper, which holds all the corner and border state.
 */
package com.sysarix.kuasheng.common.ui.roud;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 有圆角的 FrameLayout 支持边框
 * 支持同时设置某一个方向的圆角
 *
 */
public class RoundFrameLayout extends FrameLayout implements RoundMethodInterface{

    private RoundHelper mHelper;

    public RoundFrameLayout(Context context) {
        // Chains to the two-argument constructor, so every constructor ends in the one that builds
        // the helper.
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Created after super() so init can read attrs and keep a reference to this view.
        mHelper = new RoundHelper();
        mHelper.init(context,attrs,this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after super so the helper gets the final w and h and can rebuild whatever depends
        // on the view's size.
        mHelper.onSizeChanged(w,h);
    }

    @Override
    public void draw(Canvas canvas) {
        // The order matters: preDraw must come before the children are drawn and drawPath after,
        // or the border would be hidden under the content.
        mHelper.preDraw(canvas);
        super.draw(canvas);
        mHelper.drawPath(canvas);
    }


    /**
     * 设置圆角
     * <p>
     * radius
     */
    public void setRadius(float radius) {
        // Like each setter below, only passes the value to the helper; no invalidate() is called
        // here, so whether the view redraws is left to RoundHelper.
        mHelper.setRadius(radius);
    }

    /**
     * 设置 四个角的圆角
     * <p>
     * topLeft
     * <p>
     * topRight
     * <p>
     * bottomRight
     * <p>
     * bottomLeft
     */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Arguments go clockwise from the top-left corner.
        mHelper.setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * 设置左边的圆角大小
     * <p>
     * radius
     */
    public void setRadiusLeft(float radius) {
        mHelper.setRadiusLeft(radius);
    }

    /**
     * 设置右边的圆角大小
     * <p>
     * radius
     */
    public void setRadiusRight(float radius) {
        mHelper.setRadiusRight(radius);
    }

    /**
     * 设置上边的圆角大小
     * <p>
     * radius
     */
    public void setRadiusTop(float radius) {
        mHelper.setRadiusTop(radius);
    }

    /**
     * 设置下边的圆角大小
     * <p>
     * radius
     */
    public void setRadiusBottom(float radius) {
        mHelper.setRadiusBottom(radius);
    }

    /**
     * 设置左上角的圆角大小
     * <p>
     * radius
     */
    public void setRadiusTopLeft(float radius) {
        mHelper.setRadiusTopLeft(radius);
    }

    /**
     * 设置右上角的圆角大小
     * <p>
     * radius
     */
    public void setRadiusTopRight(float radius) {
        mHelper.setRadiusTopRight(radius);
    }

    /**
     * 设置左下角的圆角大小
     *
     * @param radius
     */
    public void setRadiusBottomLeft(float radius) {
        mHelper.setRadiusBottomLeft(radius);
    }

    /**
     * 设置右下角的圆角大小
     *
     * @param radius
     */
    public void setRadiusBottomRight(float radius) {
        mHelper.setRadiusBottomRight(radius);
    }

    /**
     * 设置描边的宽度
     * <p>
     * strokeWidth
     */
    public void setStrokeWidth(float strokeWidth) {
        mHelper.setStrokeWidth(strokeWidth);
    }

    /**
     * 设置描边颜色
     * <p>
     * strokeColor
     */
    public void setStrokeColor(int strokeColor) {
        mHelper.setStrokeColor(strokeColor);
    }

    /**
     * 设置边框与颜色
     * <p>
     * strokeWidth
     * <p>
     * strokeColor
     */
    public void setStrokeWidthColor(float strokeWidth, int strokeColor) {
        // Sets width and color in one helper call instead of two.
        mHelper.setStrokeWidthColor(strokeWidth,strokeColor);
    }
}
