/*
 * Draws a page indicator for a ViewPager, either as centred "current/total" text or as a row of
 * filled circles with the selected one in its own colour. Construction reads styled attributes (or
 * fixed defaults when there are none) and then builds three paints from those values, so colours
 * and text size are fixed once init finishes. setupWithViewPager copies the adapter's count and
 * current item and registers a page listener. Each page selection goes through selectPager, which
 * rebuilds the text and asks for a new measure and draw. onMeasure sizes the view to the text or
 * the circle row plus padding unless a dimension is already exact.
 */
package com.sysarix.kuasheng.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.ui.R;

/**
 * 支持指示器
 */
public class ViewPagerIndicator extends View {
    private static final String TAG = "ViewPagerIndicator";
    public static final int DEFAULT_NUM = 10;

    /**
     * 展示为纯文本
     * 由于当页码过多的时候，展示各个小圆点不方便，所以支持展示为纯文本
     */
    private boolean isTextMode = true;
    /**
     * Stays 0 until setupWithViewPager finds an adapter; at 0 onMeasure falls back to default
     * measuring and the circle loop draws nothing.
     */
    private int mPagerCount;//数量
    private int mSelectedIndex;//选中的位置

    //画笔
    private Paint mPaintSelected, mPaintNormal;
    private int mColorIndicatorSelected;//选中指示器颜色
    private int mColorIndicatorNormal;//默认指示器颜色
    private float mIndicatorPadding;//指示器之间 间隔
    /**
     * Pixels: attribute values go through getDimensionPixelOffset, while the no-attribute defaults
     * are a raw 10 px.
     */
    private float mIndicatorRadius;//指示器 半径


    private Paint textPaint;
    private int mTextColor;
    private int mTextSize;
    /**
     * Holds a one-based "index/count" label, e.g. "3/8" for item 2 of 8; it stays empty until
     * setupWithViewPager runs.
     */
    private String mText = "";

    public ViewPagerIndicator(Context context) {
        super(context);
        init(null);
    }


    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * initType must run first because initPaint copies the colour and text size fields into the
     * paints; later changes to those fields do not reach the paints.
     */
    private void init(AttributeSet attrs) {
        initType(attrs);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save/restore brackets the padding translate so the offset does not carry into later
        // drawing on the same canvas.
        canvas.save();
        //按内边距偏移绘制起点
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (isTextMode) {
            // With CENTER alignment the x passed to drawText is the text's midpoint, so half the
            // width puts the left edge at the padded origin; top is negative (above the baseline),
            // so its absolute value as the baseline keeps the tallest glyphs inside the top
            // padding.
            float x = textPaint.measureText(mText) / 2;
            float y = textPaint.getFontMetrics().top;
            canvas.drawText(mText, x, Math.abs(y), textPaint);
        } else {
            for (int i = 0; i < mPagerCount; i++) {
                if (i == mSelectedIndex) {
                    // Centre x of circle i is radius*(2i+1) + i*padding; with radius 10 and
                    // padding 10 the centres are 10, 40, 70, each circle 20 px wide with a 10 px
                    // gap, and y = radius keeps them flush with the padded top.
                    canvas.drawCircle((i * 2 + 1) * mIndicatorRadius + i * mIndicatorPadding,
                            mIndicatorRadius, mIndicatorRadius, mPaintSelected);
                } else {
                    canvas.drawCircle((i * 2 + 1) * mIndicatorRadius + i * mIndicatorPadding,
                            mIndicatorRadius, mIndicatorRadius, mPaintNormal);
                }
            }
        }
        canvas.restore();
    }

    /**
     * 初始类型
     */
    private void initType(AttributeSet attrs) {
        // With no attributes, the same default colours as the attribute path are used.
        if (attrs == null) {
            //默认样式
            mColorIndicatorNormal = ContextCompat.getColor(getContext(), R.color.colorPrimary);
            mColorIndicatorSelected = ContextCompat.getColor(getContext(), R.color.colorAccent);
            mTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            mIndicatorPadding = 10;
            mIndicatorRadius = 10;

            mTextSize = 10;
            mText = "";

            isTextMode = true;
        } else {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
            mColorIndicatorNormal = typedArray.getColor(R.styleable.ViewPagerIndicator_vpiColorNormal,
                    ContextCompat.getColor(getContext(), R.color.colorPrimary));
            mColorIndicatorSelected = typedArray.getColor(R.styleable.ViewPagerIndicator_vpiColorSelected,
                    ContextCompat.getColor(getContext(), R.color.colorAccent));
            mTextColor = typedArray.getColor(R.styleable.ViewPagerIndicator_vpiTextColor,
                    ContextCompat.getColor(getContext(), R.color.colorPrimary));


            // getDimensionPixelOffset truncates to an int, so a fractional dimension loses its
            // fraction before the float field stores it.
            mIndicatorPadding = typedArray.getDimensionPixelOffset(
                    R.styleable.ViewPagerIndicator_vpiPadding, 10);
            mIndicatorRadius = typedArray.getDimensionPixelOffset(
                    R.styleable.ViewPagerIndicator_vpiRadius, 10);

            mTextSize = typedArray.getDimensionPixelOffset(
                    R.styleable.ViewPagerIndicator_vpiTextSize, 10);

            isTextMode = typedArray.getBoolean(R.styleable.ViewPagerIndicator_vpiIsTextMode, true);

            typedArray.recycle();
        }
    }

    private void initPaint() {
        //常态下面画笔 //默认值画笔
        mPaintNormal = new Paint();
        mPaintNormal.setAntiAlias(true);
        mPaintNormal.setDither(true);
        mPaintNormal.setStyle(Paint.Style.FILL);
        mPaintNormal.setColor(mColorIndicatorNormal);

        //选中时候画笔
        mPaintSelected = new Paint();
        mPaintSelected.setAntiAlias(true);
        mPaintSelected.setDither(true);
        mPaintSelected.setStyle(Paint.Style.FILL);
        mPaintSelected.setColor(mColorIndicatorSelected);

        //页码文本画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no pages there is nothing to size, so the parent's specs are used unchanged.
        if (mPagerCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthResult = 0;
        int heightResult = 0;
        // Only AT_MOST and UNSPECIFIED are replaced: the content size plus padding becomes an
        // EXACTLY spec handed to super.
        if (measureWidthMode != MeasureSpec.EXACTLY) {
            if (isTextMode) {
                widthResult = (int) textPaint.measureText(mText);
            } else {
                //宽度计算 = 固定宽度 + padding 总数
                widthResult = (int) (mIndicatorRadius * 2 * mPagerCount + mIndicatorPadding * (mPagerCount - 1));
            }
            widthResult += getPaddingLeft() + getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthResult, MeasureSpec.EXACTLY);
        }
        if (measureHeightMode != MeasureSpec.EXACTLY) {
            if (isTextMode) {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Matches onDraw, which puts the baseline at |top|, so |top| + |bottom| leaves
                // room for descenders.
                heightResult = (int) (Math.abs(fm.top) + Math.abs(fm.bottom));
            } else {
                heightResult = (int) (mIndicatorRadius * 2);
            }
            heightResult += getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightResult, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setupWithViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // Without an adapter the count, index and text keep their old values and no listener is
        // added, but layout and redraw are still requested.
        if (adapter != null) {
            //创建 indicator
            mPagerCount = adapter.getCount();
            mSelectedIndex = viewPager.getCurrentItem();
            mText = (mSelectedIndex + 1) + "/" + mPagerCount;
            // A listener is added on every call with an adapter.
            viewPager.addOnPageChangeListener(mOnPageChangeListener);
        }

        //重新测量
        requestLayout();
        //重新绘制
        invalidate();
    }

    /**
     * 监听 viewpager
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            KyLog.it(TAG, "onPageSelected=" + position);
            // Only selections update the indicator; scroll callbacks are empty, so it does not
            // change during a drag.
            selectPager(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void selectPager(int position) {
        // This call re-measures and redraws, so a longer text such as "10/10" gets a new width.
        mSelectedIndex = position;
        // The position is stored as given, with no range check against mPagerCount.
        mText = (mSelectedIndex + 1) + "/" + mPagerCount;
        requestLayout();
        invalidate();
    }

}
