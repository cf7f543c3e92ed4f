/*
 * Collects watermark settings through chained setters and passes them all to the WaterMarkOption
 * constructor in createWaterMarkOption. Each setter stores its value and returns the same builder,
 * so calls may come in any order. Unset fields keep their defaults: 10 dp text converted to
 * pixels, opaque light grey text, a 30 degree skew, a fully transparent background, zero margins
 * and null texts.
 */
package com.sysarix.kuasheng.common.ui.watermark;

import android.graphics.Color;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;

public class WaterMarkOptionBuilder {
    
    /**
     * 默认文字大小
     */
    public static final int DEFAULT_TEXT_SIZE_IN_DIP = 10;
    /**
     * 默认偏移
     */
    public static final float DEFAULT_DEGREE = 30f;
    
    /**
     * 第一行文字
     */
    private String mText1;
    /**
     * 第二行文字
     */
    private String mText2;
    /**
     * 文字大小
     */
    private int mTextSize = KyDisplayUtil.dp2px(DEFAULT_TEXT_SIZE_IN_DIP);
    /**
     * 文字颜色
     */
    private int mTextColor = Color.parseColor("#FFEEEEEE");
    /**
     * 左边距
     */
    private int mLeftMargin;
    /**
     * 文字间距
     */
    private int mMidMargin;
    /**
     * 右边距
     */
    private int mRightMargin;
    /**
     * 上边距
     */
    private int mTopMargin;
    /**
     * 下边距
     */
    private int mBottomMargin;
    /**
     * 偏移
     */
    private float mSkewIndegree = DEFAULT_DEGREE;
    /**
     * 背景颜色
     */
    private int mBgColor = Color.parseColor("#00FFFFFF");

    public WaterMarkOptionBuilder setText1(String mText1) {
        this.mText1 = mText1;
        return this;
    }

    public WaterMarkOptionBuilder setText2(String mText2) {
        this.mText2 = mText2;
        return this;
    }

    /**
     * Stored as given, unlike the default, which goes through KyDisplayUtil.dp2px, so callers
     * should pass pixels here.
     */
    public WaterMarkOptionBuilder setTextSize(int mTextSize) {
        this.mTextSize = mTextSize;
        return this;
    }

    public WaterMarkOptionBuilder setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        return this;
    }

    public WaterMarkOptionBuilder setLeftMargin(int mLeftMargin) {
        this.mLeftMargin = mLeftMargin;
        return this;
    }

    public WaterMarkOptionBuilder setMidMargin(int mMidMargin) {
        this.mMidMargin = mMidMargin;
        return this;
    }

    public WaterMarkOptionBuilder setRightMargin(int mRightMargin) {
        this.mRightMargin = mRightMargin;
        return this;
    }

    public WaterMarkOptionBuilder setTopMargin(int mTopMargin) {
        this.mTopMargin = mTopMargin;
        return this;
    }

    public WaterMarkOptionBuilder setBottomMargin(int mBottomMargin) {
        this.mBottomMargin = mBottomMargin;
        return this;
    }

    public WaterMarkOptionBuilder setSkewIndegree(float mSkewIndegree) {
        this.mSkewIndegree = mSkewIndegree;
        return this;
    }

    /**
     * Reads the fields at call time, so a builder can create several options and setter calls made
     * later affect only options created afterwards.
     */
    public WaterMarkOption createWaterMarkOption() {
        // Arguments must stay in the constructor's parameter order; the five margins are all ints,
        // so swapping any two would still compile.
        return new WaterMarkOption(mText1, mText2
                , mTextSize, mTextColor
                , mLeftMargin, mMidMargin, mRightMargin, mTopMargin, mBottomMargin
                , mSkewIndegree, mBgColor);
    }

    public WaterMarkOptionBuilder setBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
        return this;
    }
}
