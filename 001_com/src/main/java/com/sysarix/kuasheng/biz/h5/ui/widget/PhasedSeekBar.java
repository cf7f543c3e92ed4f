/*
 * Draws a four-step size picker. A row of labels, with the selected one on a filled purple disc,
 * sits above a row of small rings joined by gray lines, with small and large "A" marks at the
 * ends. init fixes all geometry once from dp sizes and the label font, and initPoints places the
 * label centres at a fixed spacing. onMeasure reports a size derived from that geometry, not from
 * the parent's limits. A tap selects a step only when press and release land on the same label
 * column; the new index is then drawn and passed to OnCheckedListener, while setIndext changes the
 * selection from code without the listener.
 */
package com.sysarix.kuasheng.biz.h5.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PhasedSeekBar extends View {

    /**
     * 默认颜色
     */
    private static final int DEFUALT_NORMAL_COLOR = Color.parseColor("#999999");
    private static final int DEFUALT_SELECTED_COLOR = Color.parseColor("#7B4EE5");
    private static final int DEFUALT_SELECTED_BG = Color.parseColor("#f8f8f8");
    private static final int DEFUALT_GAP = 10;
    private static final int DEFUALT_PADDING = 38;
    private static final int DEFUALT_SPACE = 74;
    private static final int DEFUALT_TEXTSIZE = 12;
    /**
     * Index hit on ACTION_DOWN, or -1 if none. A release only selects when it hits this same
     * index.
     */
    private int mTempIndex = 1;
    /**
     * Selected step, 0-based into tags; init sets it to 1, the second label.
     */
    private int mIndext = 1;
    /**
     * Metrics of the 12 dp label paint, read once in init. The -fm.bottom terms in onDraw use them
     * to centre text on a point.
     */
    Paint.FontMetrics fm;
    /**
     * padding
     */
    private float mPaddingLeft;
    private float mPaddingTop;
    private float mTextPadding;
    /**
     * 字体的高度
     */
    private float mTextHeight;
    private float mTextHeight2;
    /**
     * 各档位的文字
     */
    private String[] tags = {"小", "标准", "大","加大"};
    /**
     * 每一个线段的距离
     */
    private float mSpace;
    /**
     * 控件的宽度
     */
    private int mWidth;
    /**
     * 线段以及点的画笔
     */
    private Paint mSelect;
    private Paint mNormal;
    /**
     * 半径
     */
    private float mRadius = 14;
    /**
     * Ends up as 10 dp. It is the vertical gap between the label row and the ring row, and it also
     * feeds the measured height.
     */
    private float mGap;
    private Paint mTextPaint;
    /**
     * Label centres, one per tag, built once in init. The rings share their x but sit lower.
     */
    private Point[] mPoints;
    private Paint mTextPaint2;

    private OnCheckedListener mOnCheckedListener;

    /**
     * Copy of the selected point's position, set by setIndex and setIndext. setmCurrentX
     * overwrites it without changing mIndext.
     */
    private float mCurrentX;
    private float mCurrentY;

    public PhasedSeekBar(Context context) {
        super(context);
        init(null, 0);
    }

    public PhasedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PhasedSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    protected void init(AttributeSet attrs, int defStyle) {
        initPaint();
        // Must come after initPaint, since the metrics are read from the label paint.
        fm = mTextPaint.getFontMetrics();
        mTextHeight = fm.bottom-fm.top;
        // mTextPadding and mPaddingTop share 38 dp, while mPaddingLeft stays at 5 raw pixels, not
        // dp.
        mTextPadding = mPaddingTop = dp2px(DEFUALT_PADDING);
        mPaddingLeft = 5;
        // mRadius copies mGap before the doubling, so the ring radius is 5 dp and the gap becomes
        // 10 dp.
        mGap = dp2px(5);
        mRadius = mGap;
        mGap = mGap*2;
        // initPoints needs mTextHeight and mPaddingTop already set, and setIndex then needs
        // mPoints.
        initPoints();
        setIndex(1);
    }

    /**
     * Unlike setIndext this does not redraw. index must be 0..tags.length-1.
     */
    private void setIndex(int index){
        mIndext = index;
        mCurrentX = mPoints[index].x;
        mCurrentY = mPoints[index].y;
    }

    /**
     * 线段、点以及文字的画笔
     */
    private void initPaint(){
        mNormal = new Paint();
        mNormal.setColor(DEFUALT_NORMAL_COLOR);
        mNormal.setStrokeWidth(2);
        mNormal.setAntiAlias(true);
        mNormal.setStyle(Style.STROKE);

        mSelect = new Paint();
        mSelect.setColor(DEFUALT_SELECTED_COLOR);
        mSelect.setStrokeWidth(2);
        mSelect.setAntiAlias(true);
        mSelect.setStyle(Style.STROKE);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.GRAY);
        float textSize = dp2px(DEFUALT_TEXTSIZE);
        mTextPaint.setTextAlign(Align.CENTER);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Style.STROKE);

        mTextPaint2 = new Paint();
        mTextPaint2.setColor(Color.GRAY);
        float textSize2 = dp2px(10);
        mTextPaint2.setTextAlign(Align.CENTER);
        mTextPaint2.setTextSize(textSize2);
        mTextPaint2.setAntiAlias(true);
        mTextPaint2.setStyle(Style.STROKE);
    }

    /**
     * 初始化各个点的位置
     */
    private void initPoints() {
        mPoints = new Point[tags.length];
        for (int i = 0; i < tags.length; i++) {
            // The first getCenX call sets mSpace to 74 dp. Example at density 2 with mTextHeight
            // 32 px: point 0 is at x 76+32 = 108, and point 1 is at 108+148 = 256.
            float x = mTextPadding+mTextHeight + getCenX(i);
            Point point = new Point((int) (x), (int) (mPaddingTop+mTextHeight));
            mPoints[i] = point;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Ring row, lower than the label centres by one text height, the 10 dp gap and one ring
        // radius.
        int y = (int) (mPoints[0].y+mTextHeight+mGap+mRadius);
        mTextPaint.setColor(DEFUALT_NORMAL_COLOR);
        // Small "A" with a "-" marks the small end; the offset of 20 is raw pixels.
        canvas.drawText("A", mPaddingLeft+mTextHeight, y+mTextHeight/2-fm.bottom, mTextPaint);
        canvas.drawText("-", mPaddingLeft+mTextHeight+20, y-mTextHeight/5, mTextPaint2);
        for (int i = 0; i < mPoints.length; i++) {
            Point point =  mPoints[i];
            if(i == mIndext){
                // mSelect is shared: it is switched to FILL for the disc behind the label, then
                // back to STROKE for the ring below.
                mSelect.setStyle(Style.FILL);
                canvas.drawCircle(point.x, point.y, mTextHeight, mSelect);
                // Light text on the purple disc; other labels stay gray.
                mTextPaint.setColor(DEFUALT_SELECTED_BG);
            } else {
                mTextPaint.setColor(DEFUALT_NORMAL_COLOR);
            }
            canvas.drawText(tags[i], point.x, point.y+mTextHeight/2-fm.bottom, mTextPaint);

            if(i == mIndext){
                mSelect.setStyle(Style.STROKE);
                canvas.drawCircle(point.x, y, mRadius, mSelect);
            } else {
                mSelect.setStyle(Style.STROKE);
                canvas.drawCircle(point.x, y, mRadius, mNormal);
            }

            // Each segment joins the previous ring to this one, trimmed by mRadius at both ends so
            // it stops at the ring outlines.
            if(i != 0){
                canvas.drawLine(point.x-mSpace+mRadius, y, point.x-mRadius, y, mNormal);
            }
        }
        mTextPaint.setColor(DEFUALT_NORMAL_COLOR);
        // The large-end marks are placed from mWidth, which is set only in onMeasure.
        canvas.drawText("A", mWidth-mTextHeight*1.5f, y+mTextHeight/2-fm.bottom, mTextPaint);
        canvas.drawText("+", mWidth-mTextHeight*1.5f+20, y-mTextHeight/5, mTextPaint2);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //得到该View的宽度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored. Width spans every spacing plus padding and label height
        // on both sides, and height is twice the label-centre depth plus the gap. With the
        // density-2 example: width = 148*3 + (76+32+5)*2 = 670, height = (76+32+20)*2 = 256.
        int w = (int) (mSpace*(tags.length-1) + (mTextPadding+mTextHeight+mPaddingLeft)*2);
        int h = (int) ((mPaddingTop + mTextHeight + mGap)*2);

        mWidth = w;
        setMeasuredDimension(w, h);
    }

    private int measureWidth(int pWidthMeasureSpec) {
        int result = 0;
        int widthMode = MeasureSpec.getMode(pWidthMeasureSpec);// 模式
        int widthSize = MeasureSpec.getSize(pWidthMeasureSpec);// 尺寸

        // EXACTLY 与 AT_MOST 取给定尺寸，UNSPECIFIED 返回 0
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                result = widthSize;
                break;
        }

        return result;
    }

    private int measureHeight(int pHeightMeasureSpec) {
        int result = 0;
        int heightMode = MeasureSpec.getMode(pHeightMeasureSpec);
        int heightSize = MeasureSpec.getSize(pHeightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                result = heightSize;
                break;
        }

        return result;
    }

    private float getCenX(int index) {
        if (mSpace == 0) {
            mSpace = dp2px(DEFUALT_SPACE);
        }
        return mSpace * index;
    }

    /**
     * Rounds to the nearest whole pixel but returns a float. Example: 38 dp at density 2.75 gives
     * 104.5 + 0.5 = 105.
     */
    public float dp2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float ex = event.getX();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only x is tested, so a press anywhere in a label's column counts.
                int p = getHintPoint(ex);
                mTempIndex = p;
                break;
            // ACTION_CANCEL shares this path, but the ACTION_UP check below keeps it from changing
            // the selection.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                p = getHintPoint(ex);
                // 抬起时仍在按下的点上才切换选中
                if (action == MotionEvent.ACTION_UP && p >= 0 && p == mTempIndex) {
                    // Tapping the step that is already selected fires no callback.
                    if(mTempIndex != mIndext) {
                        mIndext = mTempIndex;
                        if(mOnCheckedListener != null){
                            mOnCheckedListener.onChecked(mIndext);
                        }
                    }
                }
                break;
        }

        // Redraws after every event and returns true so the view keeps getting the rest of the
        // gesture.
        invalidate();
        return true;
    }

    /**
     * 查找触摸位置命中的点
     *
     * @param x
     * @return 命中点的下标，未命中返回 -1
     */
    private int getHintPoint(float x) {
        for (int i = 0; i < mPoints.length; i++) {
            // A hit means within mTextHeight of a point horizontally, which is the radius of the
            // selected disc. The first matching point in order wins.
            if (Math.abs(mPoints[i].x - x) <= mTextHeight) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Left of the first point gives 0 and right of the fourth gives 3, so this expects four tags.
     * Otherwise it returns any point within half a spacing plus the ring radius, or -1.
     */
    private int getEndPointIndex(float x) {
        if (x < mPoints[0].x) {
            return 0;
        }
        if (x > mPoints[3].x) {
            return 3;
        }

        for (int i = 0; i < mPoints.length; i++) {
            if (Math.abs(mPoints[i].x - x) <= mSpace / 2 + mRadius) {
                return i;
            }
        }
        return -1;
    }

    public float getmCurrentX() {
        return mCurrentX;
    }

    public void setmCurrentX(float mCurrentX) {
        this.mCurrentX = mCurrentX;
    }

    /**
     * index must be 0..tags.length-1 or the array access throws. The listener is not called, and
     * the view is redrawn.
     */
    public void setIndext(int index){
        mIndext = index;
        mCurrentX = mPoints[index].x;
        mCurrentY = mPoints[index].y;
        invalidate();
    }

    public void setOnCheckedListener(OnCheckedListener listener){
        mOnCheckedListener = listener;
    }

    public interface OnCheckedListener{
        void onChecked(int index);
    }

}
