/*
 * Draws a horizontal time ruler that scrolls under a fixed centre line, where the view's centre
 * marks the current time, shown as HH:mm:ss at the top. A progress bar below shows coloured
 * segments for the supplied time ranges, with hour labels under it. Every horizontal position is
 * measured from firstDivideX, the x of time zero. setTotalProgressX sets the length, while
 * updateProgress and drag gestures shift firstDivideX, and onDraw paints each band relative to it.
 * When the finger lifts, the time under the centre is reported through the listener's onProgress
 * together with the total time, and onTouch(true/false) brackets each gesture.
 */
package com.sysarix.android.app.site.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.view.util.ScreenUtils;
import com.sysarix.android.app.site.widget.view.util.StringUtils;

import java.util.List;

public class KyeSeekBar1 extends View {
    /**
     * Heights of the stacked bands from top to bottom: title, the part of the pop bitmap below the
     * title, progress bar, ruler and bottom padding; onMeasure sums them for the wrapped height.
     */
    private float mTitleHeight, mCurHeight, mDivideHeight, mPbHeight, mBottomHeight;
    //文字大小
    private float titleSize;
    //时间距离收不距离
    private float titleMargin;
    private int titleColor, divideColor;
    //刻度线长
    private float divideLineHeight;
    private float divideTextSize;
    //刻度线距离视频进度条的距离
    private float divideMargin;
    private int pbBg;
    private int pbNoneBg;
    private int pbGapColor;
    //刻度线之间的距离
    private float divideGapX;
    // 每30分钟一个刻度线
    private int perDivideTime = 30 * 60 * 1000;
    private boolean isDrawPop = true;
    //绘制刻度线数量;
    private int mDivideNumber;
    //总宽
    private long totalTime2X;
    // 宽 x对应多少ms.
    private float perX2Time;
    private Context context;
    /**
     * X coordinate of time zero; the time under the centre is (width / 2 - firstDivideX) *
     * perX2Time, so dragging right moves to earlier times.
     */
    private float firstDivideX;
    private int curLineColor;
    /**
     * Makes the spare-height and centring adjustments in onMeasure run only on the first measure
     * pass.
     */
    private boolean isMeasured = false;
    private List<KyeSeekBar.TimeBean> times;
    private Bitmap mCusBgDrawable;
    private Bitmap timePop;
    private boolean canMove = true;
    /**
     * While true, onDraw recentres time zero on the first frame; updateProgress clears it so an
     * early position is not overwritten.
     */
    private boolean isInit = true;

    public KyeSeekBar1(Context context) {
        this(context, null);
    }

    public KyeSeekBar1(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void setListener(KyeSeekBar.ProgressListener listener) {
        this.listener = listener;
    }

    KyeSeekBar.ProgressListener listener;

    public KyeSeekBar1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KyeSeekBar1, defStyleAttr, 0);
        titleSize = array.getDimension(R.styleable.KyeSeekBar1_title_size, ScreenUtils.dip2px(context, 11));
        titleMargin = array.getDimension(R.styleable.KyeSeekBar1_title_margin, ScreenUtils.dip2px(context, 5));
        titleColor = array.getColor(R.styleable.KyeSeekBar1_title_color, Color.parseColor("#FFFFFF"));
        divideColor = array.getColor(R.styleable.KyeSeekBar1_divideColor, Color.parseColor("#8D8C8C"));
        divideLineHeight = array.getDimension(R.styleable.KyeSeekBar1_divideLineHeight, ScreenUtils.dip2px(context, 4));
        divideTextSize = array.getDimension(R.styleable.KyeSeekBar1_divideTextSize, ScreenUtils.dip2px(context, 12));
        divideMargin = array.getDimension(R.styleable.KyeSeekBar1_divideMargin, ScreenUtils.dip2px(context, 6));
        pbBg = array.getColor(R.styleable.KyeSeekBar1_pbBg, Color.parseColor("#8B83FF"));
        pbNoneBg = array.getColor(R.styleable.KyeSeekBar1_pbNoneBg, Color.parseColor("#EEEDF3"));
        pbGapColor = array.getColor(R.styleable.KyeSeekBar1_pbGapColor, Color.parseColor("#8D8C8C"));
        divideGapX = array.getDimension(R.styleable.KyeSeekBar1_divideGap, ScreenUtils.dip2px(context, 45));
        curLineColor = array.getColor(R.styleable.KyeSeekBar1_curLineColor, Color.parseColor("#F75757"));
        isDrawPop = array.getBoolean(R.styleable.KyeSeekBar1_drawPop, true);
        int id_bg = array.getResourceId(R.styleable.KyeSeekBar1_cusDrawable, R.drawable.icon_seek);
        if (id_bg != -1) {
            mCusBgDrawable = BitmapFactory.decodeResource(getResources(), id_bg);
        }
        timePop = BitmapFactory.decodeResource(getResources(), R.drawable.icon_site_pop_video_back_time);
        array.recycle();
        init();
    }

    private Paint mPaint;

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextSize(titleSize);
        // The title band is one line of title text plus titleMargin above and below it.
        mTitleHeight = StringUtils.getFontHeight(mPaint) + titleMargin * 2;
        if (timePop != null) {
            // Only the part of the pop bitmap taller than the title text adds height; without the
            // bitmap a fixed 15dp is used.
            mCurHeight = timePop.getHeight() - StringUtils.getFontHeight(mPaint);
        } else {
            mCurHeight = ScreenUtils.dip2px(context, 15);
        }
        mPaint.setTextSize(divideTextSize);
        // The ruler band holds divideMargin above and below, the tick length and one line of label
        // text.
        mDivideHeight = divideMargin * 2 + divideLineHeight + StringUtils.getFontHeight(mPaint);
        mPbHeight = ScreenUtils.dip2px(context, 12);
        mBottomHeight = ScreenUtils.dip2px(context, 10);
        // Milliseconds per pixel; for example, with divideGapX at 45 px this is 1,800,000 / 45 =
        // 40,000 ms per pixel.
        perX2Time = perDivideTime / divideGapX;
    }

    /**
     * 设置进度
     */
    public void setTotalProgressX(long totalTime, List<KyeSeekBar.TimeBean> times) {
        // Example: totalTime of 24 h (86,400,000 ms) gives 48 divisions, so the ruler loop runs
        // for i = 0..48, and totalTime2X = 48 * divideGapX pixels.
        mDivideNumber = (int) (totalTime / perDivideTime);
        totalTime2X = (long) (divideGapX * totalTime / perDivideTime);
        this.totalTime = totalTime;
        this.times = times;
        invalidate();
    }

    /**
     * 更新进度
     */
    public void updateProgress(long progress) {
        // Example: progress 3,600,000 ms at 40,000 ms per pixel gives 90 px, so time zero sits 90
        // px left of centre; this uses getWidth, so the result depends on layout having run.
        float progressX = progress / perX2Time;
        firstDivideX = getWidth() / 2 - progressX;
        isInit = false;
        invalidate();
    }

    private float lastX;

    private long totalTime;

    /**
     * EXACTLY takes the spec size, AT_MOST takes an explicit layout height or, for MATCH_PARENT,
     * the spec size; any other case keeps the passed content size. The layout params must be
     * MarginLayoutParams or the cast fails.
     */
    public int getHeightSize(int size, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int measureSize = MeasureSpec.getSize(measureSpec);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int specSize = lp.height;
        if (mode == MeasureSpec.EXACTLY) {
            size = measureSize;
        } else if (mode == MeasureSpec.AT_MOST) {
            if (specSize >= 0)
                size = specSize;
            else if (specSize == ViewGroup.LayoutParams.MATCH_PARENT) {
                size = measureSize;
            }
        }
        return size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = (int) (mTitleHeight + mCurHeight + mDivideHeight + mPbHeight + mBottomHeight);
        int height = getHeightSize(contentHeight, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
        if (!isMeasured) {
            int measuredHeight = getMeasuredHeight();
            // Spare height beyond the content is given entirely to the progress bar, which pushes
            // the ruler and bottom bands down.
            if (measuredHeight > contentHeight) {
                mPbHeight += measuredHeight - contentHeight;
            }
            firstDivideX = getMeasuredWidth() / 2f;
            isMeasured = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInit) {
            isInit = false;
            firstDivideX = getWidth() / 2;
        }
        // The draw order sets the stacking: the cursor bitmap and the centre line are painted
        // after the bar and ruler, so they appear on top.
        drawTitle(canvas);
        drawPb(canvas);
        drawDivideRule(canvas);
        drawCus(canvas);
        drawCurLine(canvas);
    }

    /**
     * 绘制当前直线
     */
    private void drawCurLine(Canvas canvas) {
        mPaint.setColor(curLineColor);
        float startX = getWidth() / 2f;
        // Uses the height of mCusBgDrawable when it was decoded; this draw runs on every frame
        // whether or not the bitmap loaded.
        float startY = mTitleHeight - divideLineHeight / 2f + (mCusBgDrawable != null ? mCusBgDrawable.getHeight() : 0);
        // The centre line starts at the bottom of the cursor bitmap and extends a fixed 24dp
        // downward.
        float endY = startY + ScreenUtils.dip2px(context, 24);
        mPaint.setStrokeWidth(ScreenUtils.dip2px(context, 1));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(startX, startY, startX, endY, mPaint);
    }

    private void drawPb(Canvas canvas) {
        mPaint.setColor(pbNoneBg);
        // The bar sits directly under the title and pop bands.
        float y = mTitleHeight + mCurHeight;
        // Everything left of time zero is painted in the empty colour.
        Rect rectPre = new Rect(0, (int) y,
                (int) (firstDivideX), (int) (y + mPbHeight));
        canvas.drawRect(rectPre, mPaint);
        Rect late = new Rect(getWidth(), (int) y,
                (int) (firstDivideX + totalTime2X), (int) (y + mPbHeight));
        canvas.drawRect(late, mPaint);
        mPaint.setColor(pbBg);

        // Each TimeBean range is filled in pbBg, with its start and end converted to x positions
        // relative to time zero.
        if (times != null && times.size() > 0) {
            for (int i = 0; i < times.size(); i++) {
                KyeSeekBar.TimeBean timeBean = times.get(i);

                float startX = getXByProgressTime(timeBean.startTime);
                float endX = getXByProgressTime(timeBean.endTime);
                Rect rect = new Rect((int) startX, (int) y, (int) endX, (int) (y + mPbHeight));
                canvas.drawRect(rect, mPaint);
            }
        }
    }

    private float getXByProgressTime(long time) {
        // This is the inverse of updateProgress: time divided by ms-per-pixel, offset from time
        // zero.
        return firstDivideX + time / perX2Time;
    }

    private void drawCus(Canvas canvas) {
        if (mCusBgDrawable != null) {
            // The bitmap is centred horizontally, and its top sits half a tick length above the
            // bottom of the title band.
            float left = (getWidth() - mCusBgDrawable.getWidth()) / 2f;
            float top = mTitleHeight - divideLineHeight / 2f;
            canvas.drawBitmap(mCusBgDrawable, left, top, mPaint);
        }
    }

    private void drawTitle(Canvas canvas) {
        mPaint.setTextSize(titleSize);
        mPaint.setColor(titleColor);
        boolean fakeBoldText = mPaint.isFakeBoldText();
        mPaint.setFakeBoldText(true);
        float xx = (getWidth() / 2 - firstDivideX);
        // The result is wrapped into a single day. Example: -600,000 ms becomes 85,800,000 ms,
        // which is 23:50:00. Exactly 24 h is left as is because the test is strictly greater.
        long allTime = (long) (xx * perX2Time);
        while (allTime < 0 || allTime > 24 * 60 * 60 * 1000) {
            if (allTime < 0) {
                allTime = 24 * 60 * 60 * 1000 + allTime;
            } else {
                allTime = allTime - 24 * 60 * 60 * 1000;
            }
        }
        // Example: 5,025,000 ms gives hours 1, leaving 1,425,000 ms, so min is 23 and sec is 45,
        // shown as "01:23:45".
        int hours = (int) (allTime / 1000 / 60 / 60);
        allTime = allTime - hours * 60 * 60 * 1000;
        int min = (int) (allTime / 1000 / 60);
        int sec = (int) ((allTime - min * 60 * 1000) / 1000);
        String drawData = ((hours < 10) ? ("0" + hours) : (hours + "")) + ":"
                + ((min < 10) ? ("0" + min) : (min + ""))
                + ":"
                + ((sec < 10) ? ("0" + sec) : (sec + ""));
        float lengthData = StringUtils.getFontlength(mPaint, drawData);
        // Centres the time text horizontally using its measured width.
        float titleMargin2 = (getWidth() - lengthData) / 2f;

        float baseline = titleMargin + StringUtils.getFontLeading(mPaint);
        // When isDrawPop is on, timePop is drawn only if it decoded.
        if (isDrawPop && timePop != null)
            canvas.drawBitmap(timePop, (getWidth() - timePop.getWidth()) / 2, 0, mPaint);
        canvas.drawText(drawData, titleMargin2, baseline, mPaint);
        // Restores the paint's previous bold state, since the same Paint is shared by the other
        // draw steps.
        mPaint.setFakeBoldText(fakeBoldText);
    }

    // 画游标尺
    private void drawDivideRule(Canvas canvas) {
        mPaint.setColor(pbGapColor);
        mPaint.setTextSize(divideTextSize);
        // The top of the ruler band sits below the bar; labels use a baseline one font height
        // lower.
        float y1 = mTitleHeight + mCurHeight + mPbHeight + divideMargin;
        float baseLine = y1 + StringUtils.getFontHeight(mPaint);
        for (int i = 0; i <= mDivideNumber; i++) {
            float startX = firstDivideX + i * divideGapX;
            //隔一个画一个
            boolean flag = i % 2 == 0;
            if (flag) {
                // The label shows i half-hours in whole hours, so for even i it is exact (i = 4
                // gives "02:00"). It is centred on the tick's x position.
                String text = (i * perDivideTime / 1000 / 60 / 60 < 10 ? ("0" + (i * perDivideTime / 1000 / 60 / 60)) : (i * perDivideTime / 1000 / 60 / 60 + "")) + ":00";
                float textLength = StringUtils.getFontlength(mPaint, text);
                float startX1 = startX - textLength / 2f;
                mPaint.setColor(divideColor);
                canvas.drawText(text, startX1, baseLine, mPaint);
            }
        }
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float moveX = event.getX();
        // While movement is disabled, events are still consumed, but nothing moves and the
        // listener is not called.
        if (!canMove) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = moveX;
                if (listener != null)
                    listener.onTouch(true);
                break;


            case MotionEvent.ACTION_UP:
                lastX = 0;
                // The progress is reported only when the finger lifts, not during the drag.
                calCurProgress();
                if (listener != null)
                    listener.onTouch(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta keeps sub-pixel movement between events, since lastX is reset to the
                // raw position each time.
                float deltaX = lastX - moveX;
                float firstX = firstDivideX - deltaX;
                // This clamp keeps the centre time within [0, totalTime]: time zero may not pass
                // right of centre, and the end may not pass left of it.
                if (firstX > getWidth() / 2) {
                    firstDivideX = getWidth() / 2;
                } else if (firstX + totalTime2X <= getWidth() / 2) {
                    firstDivideX = getWidth() / 2 - totalTime2X;
                } else {
                    firstDivideX = firstX;
                }
                invalidate();
                lastX = moveX;
                break;
            // A cancelled gesture ends the touch without reporting progress, so the listener keeps
            // its last reported time.
            case MotionEvent.ACTION_CANCEL:
                if (listener != null)
                    listener.onTouch(false);
                break;
            default:
                break;
        }
        return true;
    }

    private void calCurProgress() {
        float xx = (getWidth() / 2 - firstDivideX);
        // Uses the same formula as drawTitle but without the 24-hour wrap; after a drag the value
        // is already within [0, totalTime].
        long allTime = (long) (xx * perX2Time);
        if (listener != null)
            listener.onProgress(allTime, totalTime);
    }
}
