/*
 * Draws a horizontal time ruler for playback progress and lets the user drag it under a fixed
 * centre line, reporting the time under that line when the finger lifts. The view is drawn as
 * stacked bands: the time label, the cursor icon, the ruler ticks, the progress bar with its
 * recorded segments, and a bottom margin. One value, firstDivideX, holds the x position of time
 * zero, and drawing, dragging and progress reporting all derive times from it. setTotalProgressX
 * sets the length and the segments, updateProgress moves the ruler from code, and ProgressListener
 * receives touch start and end plus the chosen position.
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

import java.io.Serializable;
import java.util.List;

/**
 * 播放进度滚动条
 */
public class KyeSeekBar extends View {

    private Context context;

    private Paint mPaint;

    private float mBottomHeight;
    private float mTitleHeight;
    private float mCurHeight;
    private float mDivideHeight;
    private float mPbHeight;
    //自定义图标
    private Bitmap mCusBgDrawable;



    //区间时长 半小时
    private int perDivideTime = 30 * 60 * 1000;
    //刻度数
    private int mDivideNumber;

    /**
     * X position of time zero on screen. The time under the centre line is (width / 2 -
     * firstDivideX) * perX2Time.
     */
    private float firstDivideX;

    /**
     * Pixel spacing between two ticks, so each gap covers perDivideTime milliseconds.
     */
    private float divideGapX;
    //上次手指的位置X
    private float lastX;

    /**
     * Pixel length of the whole timeline. For 24 hours with a 135 px gap it is 86,400,000 * 135 /
     * 1,800,000 = 6480 px.
     */
    private long totalTime2X;

    //每个像素点代表的时间(单位 毫秒)
    private float perX2Time;

    private float titleSize;

    private int titleColor;

    private float titleMargin;

    private int divideColor;

    private float divideLineHeight;

    private float divideTextSize;

    private float divideMargin;

    private int pbBg;

    private int pbNoneBg;

    private int pbGapColor;

    private int curLineColor;

    /**
     * Ensures the first-measure adjustments in onMeasure run only once, so the progress bar does
     * not keep growing on later measures.
     */
    private boolean isMeasured = false;

    /**
     * Recorded segments in milliseconds from time zero, painted in pbBg over the empty bar.
     */
    private List<TimeBean> times;

    private boolean canMove = true;

    ProgressListener listener;

    /**
     * Set until the first onDraw, which then places the ruler from initTime.
     */
    private boolean isInit = true;

    private long initTime;

    private long totalTime;

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public KyeSeekBar(Context context) {
        this(context,null);
    }

    public KyeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public KyeSeekBar(Context context, AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // All attributes must be read before init(), because init derives the band heights from
        // titleSize, divideTextSize and the margins. The cursor icon falls back to
        // R.drawable.icon_seek when the layout gives none.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.KyeSeekBar1,defStyleAttr,0);
        //标题大小
        titleSize = array.getDimension(R.styleable.KyeSeekBar1_title_size, ScreenUtils.dip2px(context,14));
        titleMargin = array.getDimension(R.styleable.KyeSeekBar1_title_margin, ScreenUtils.dip2px(context,5));
        titleColor = array.getColor(R.styleable.KyeSeekBar1_title_color, Color.parseColor("#333333"));

        divideColor = array.getColor(R.styleable.KyeSeekBar1_divideColor, Color.parseColor("#8D8C8C"));
        divideLineHeight = array.getDimension(R.styleable.KyeSeekBar1_divideLineHeight,ScreenUtils.dip2px(context,4));
        divideTextSize = array.getDimension(R.styleable.KyeSeekBar1_divideTextSize,ScreenUtils.dip2px(context,10));
        divideMargin = array.getDimension(R.styleable.KyeSeekBar1_divideMargin,ScreenUtils.dip2px(context,6));

        pbBg = array.getColor(R.styleable.KyeSeekBar1_pbBg,Color.parseColor("#8B83FF"));
        pbNoneBg = array.getColor(R.styleable.KyeSeekBar1_pbNoneBg,Color.parseColor("#EEEDF3"));
        pbGapColor = array.getColor(R.styleable.KyeSeekBar1_pbGapColor,Color.parseColor("#8D8C8C"));
        divideGapX = array.getDimension(R.styleable.KyeSeekBar1_divideGap,ScreenUtils.dip2px(context,45));
        curLineColor = array.getColor(R.styleable.KyeSeekBar1_curLineColor,Color.parseColor("#000000"));
        int cusId = array.getResourceId(R.styleable.KyeSeekBar1_cusDrawable,R.drawable.icon_seek);
        if(cusId != -1){
            mCusBgDrawable = BitmapFactory.decodeResource(getResources(), cusId);
        }
        array.recycle();
        init();

    }

    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);


        mPaint.setTextSize(titleSize);
        // Each band height is its text height plus the margins above and below it. onMeasure sums
        // these heights to get the default view height.
        mTitleHeight = StringUtils.getFontHeight(mPaint) + titleMargin * 2;

        if(mCusBgDrawable != null){
            // The cursor band takes its height from the icon, or 15dp when there is no bitmap.
            mCurHeight = mCusBgDrawable.getHeight();
        }else{
            mCurHeight = ScreenUtils.dip2px(context,15);
        }

        mPaint.setTextSize(divideTextSize);
        mDivideHeight = divideLineHeight + divideMargin * 2 + StringUtils.getFontHeight(mPaint);
        mPbHeight = ScreenUtils.dip2px(context,20);
        mBottomHeight = ScreenUtils.dip2px(context,10);

        // This uses divideGapX from the attributes, so the time scale is fixed once the view is
        // built.
        perX2Time = perDivideTime / divideGapX;
    }

    public void setTotalProgressX(long totalTime, List<TimeBean> times){
        // Integer division drops any partial half hour. For example, 24 hours gives 48 gaps, drawn
        // as ticks 0 to 48.
        mDivideNumber = (int) (totalTime / perDivideTime);
        totalTime2X = (long) (totalTime * divideGapX / perDivideTime);
        this.totalTime = totalTime;
        this.times = times;
        invalidate();
    }

    public void updateProgress(long time){
        float tmpX = time / perX2Time;
        // Moves the ruler so that the given time lands on the centre line. The time is also kept
        // so the first draw can place the ruler once the width is known.
        initTime = time;
        firstDivideX = getWidth() / 2 - tmpX;
        invalidate();
    }



    public int getHeightSize(int defHeight, int heightSpec){
        int result = defHeight;
        int specMode = MeasureSpec.getMode(heightSpec);
        int specSize = MeasureSpec.getSize(heightSpec);
        // For AT_MOST, a fixed layout height is used as is and MATCH_PARENT takes the parent's
        // size. WRAP_CONTENT (-2) matches neither case, so the default band height is kept.
        // UNSPECIFIED also keeps the default.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int tmpH = params.height;
        switch (specMode){
            case MeasureSpec.AT_MOST:
                if(tmpH >= 0){
                    result = tmpH;
                }else if(tmpH == ViewGroup.LayoutParams.MATCH_PARENT){
                    result = specSize;
                }
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defHeight = (int) (mTitleHeight + mCurHeight + mDivideHeight + mPbHeight + mBottomHeight);
        int h = getHeightSize(defHeight,heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec)
                ,h);
        if(!isMeasured){
            int measuredHeight = getMeasuredHeight();
            // Any height beyond the sum of the bands goes to the progress bar, so the bar
            // stretches instead of leaving empty space.
            if(measuredHeight > defHeight){
                mPbHeight = mPbHeight + (measuredHeight - defHeight);
            }
            // Until the first draw places the ruler, time zero starts at the centre line.
            firstDivideX = getMeasuredWidth() / 2f;
            isMeasured = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Places the ruler on the first draw, using any time given to updateProgress before the
        // view was first drawn.
        if(isInit){
            isInit = false;
            // With no earlier updateProgress call, initTime is 0 and time zero sits on the centre
            // line.
            firstDivideX = getWidth() / 2 - initTime / perX2Time;
        }

        drawTitle(canvas);
        drawCus(canvas);
        drawDivideRule(canvas);
        drawPb(canvas);
        drawCurLine(canvas);
    }

    private void drawCurLine(Canvas canvas){
        mPaint.setColor(curLineColor);
        // Fixed marker in the middle of the view, running from below the cursor band to the bottom
        // edge. Every time readout is taken at this x.
        float startX = getWidth() / 2f;
        float startY = mTitleHeight + mCurHeight;
        float endX = startX;
        float endY = getHeight();
        mPaint.setStrokeWidth(2);
        canvas.drawLine(startX,startY,endX,endY,mPaint);
    }

    private void drawPb(Canvas canvas){
        mPaint.setColor(pbNoneBg);
        float startY = mTitleHeight + mCurHeight + mDivideHeight;
        // Grey fill to the left of time zero. A second grey rectangle follows on the right, then
        // the recorded segments are painted over it.
        canvas.drawRect(new Rect(0,(int) startY,(int)firstDivideX,(int)(startY + mPbHeight)),mPaint);
        canvas.drawRect(new Rect(getWidth(),(int) startY,(int) (firstDivideX + totalTime2X),(int)(startY + mPbHeight)),mPaint);


        mPaint.setColor(pbBg);
        if(times != null && times.size() > 0){
            for(int i = 0; i < times.size();i++){
                TimeBean timeBean = times.get(i);
                // Segments are mapped with the same scale as the ticks, so a segment from
                // 3,600,000 to 5,400,000 ms spans ticks 2 to 3.
                float startX = getXByProgressTime(timeBean.startTime);
                float endX = getXByProgressTime(timeBean.endTime);
                canvas.drawRect(new Rect((int) startX,(int) startY,(int)endX,(int)(startY + mPbHeight)),mPaint);
            }
        }
    }

    private float getXByProgressTime(long time){
        return firstDivideX + (time) / perX2Time;
    }

    private void drawCus(Canvas canvas){
        if(mCusBgDrawable != null){
            float startX = (getWidth() - mCusBgDrawable.getWidth()) / 2f;
            float startY = mTitleHeight;
            canvas.drawBitmap(mCusBgDrawable,startX,startY,mPaint);
        }
    }


    private void drawTitle(Canvas canvas){
        mPaint.setTextSize(titleSize);
        mPaint.setColor(titleColor);
        // Despite its name, this value is in milliseconds. For example, 5,025,000 gives hour 1,
        // minute (5,025,000 - 3,600,000) / 60,000 = 23 and second 45, so the label reads
        // "01:23:45".
        long totalSeconds = (long) ((getWidth() / 2 -  firstDivideX) * perX2Time);
        int hour = (int) (totalSeconds / 1000 / 60 / 60);
        int minute = (int) ((totalSeconds - (hour * 60 * 60 * 1000)) / 1000 / 60);
        int seconds = (int) ((totalSeconds - (hour * 60 * 60 * 1000) - (minute * 60 * 1000)) / 1000);
        // Each part is padded to two digits. Hours are not wrapped at 24, so a longer timeline
        // shows values such as "25:00:00".
        String time = ((hour<10)?("0" + hour):(hour + "")) + ":" + ((minute<10)?("0" + minute):(minute + "")) + ":" + ((seconds<10)?("0" + seconds):(seconds  + ""));

        float baseHeight = StringUtils.getFontLeading(mPaint);
        float len = StringUtils.getFontlength(mPaint,time);
        float startX = (getWidth() - len) / 2;
        float startY = baseHeight + titleMargin;

        canvas.drawText(time,startX,startY,mPaint);
    }

    private void drawDivideRule(Canvas canvas){
        mPaint.setColor(pbGapColor);
        mPaint.setTextSize(divideTextSize);
        // The bound is inclusive, so ticks mark both the start and the end of the timeline.
        for(int i = 0; i <= mDivideNumber;i++){
            float startX = firstDivideX + i * divideGapX;
            float startY = mTitleHeight + mCurHeight + divideMargin;
            float endX = startX;
            float endY = startY + divideLineHeight;
            mPaint.setColor(pbGapColor);
            canvas.drawLine(startX,startY,endX,endY,mPaint);

            if(i % 2 == 0){
                //只显示整点刻度
                int h = (perDivideTime * i / 1000 / 60 / 60);
                String tmpH = ((h < 10 ? ("0" + h) : h) + ":00");
                float len = StringUtils.getFontlength(mPaint,tmpH);
                float sX = startX - len / 2;
                float sY = mTitleHeight + mCurHeight + mDivideHeight - divideMargin;
                mPaint.setColor(divideColor);
                canvas.drawText(tmpH,sX,sY,mPaint);
            }
        }
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float nowX = event.getX();
        // When moving is disabled, events are ignored but still consumed, because true is returned
        // below.
        if(canMove){
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    lastX = nowX;
                    if(listener != null){
                        listener.onTouch(true);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if(listener != null){
                        listener.onTouch(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger reports the time now under the centre line. A cancel only
                    // ends the touch and reports no position.
                    lastX = 0;
                    calCurProgress();
                    if(listener != null){
                        listener.onTouch(false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // dx keeps the fractional part, since lastX advances to nowX on every event.
                    float dx = lastX - nowX;
                    // Dragging left makes dx positive, which moves time zero left and brings a
                    // later time to the centre.
                    float tmpX = firstDivideX - dx;
                    // The two bounds keep the centre line inside the timeline. Time zero may not
                    // pass right of centre, and the end may not pass left of it.
                    if(tmpX > getWidth() / 2){
                        firstDivideX = getWidth() / 2;
                    }else if(tmpX + totalTime2X <= getWidth() / 2){
                        firstDivideX = getWidth() / 2 - totalTime2X;
                    }else{
                        firstDivideX = tmpX;
                    }
                    invalidate();
                    lastX = nowX;
                    break;
            }
        }

        return true;
    }

    private void calCurProgress(){
        // This uses the same conversion as the title, so the reported position matches the label
        // shown.
        long time = (long) ((getWidth() / 2 -  firstDivideX) * perX2Time);
        if(listener != null){
            // The second argument is the total duration in milliseconds.
            listener.onProgress(time,totalTime);
        }
    }


    /**
     * onTouch(true) comes on finger down and onTouch(false) on lift or cancel. onProgress comes
     * only on lift, after the drag has ended.
     */
    public interface ProgressListener{
        void onProgress(long position, long totalDuration);
        void onTouch(boolean isStart);
    }

    /**
     * One recorded interval, in milliseconds from the start of the timeline, as drawn by drawPb.
     */
    public static class TimeBean implements Serializable {
        public TimeBean(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long startTime;

        public long endTime;
    }
}
