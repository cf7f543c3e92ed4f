/*
 * A circular record button: a grey outer circle, a white inner circle and a purple progress arc
 * drawn around the outer edge. A short tap inside the ring reports onClick. Holding past the
 * system long-press timeout reports onStart and grows the outer circle, then a self-reposting
 * timer advances the arc until release, leaving the ring, cancel or the 60-second limit reports
 * onEnd. onTouchEvent schedules longTouchRunnable, startAnimation posts loadingRunnable once its
 * grow animation ends, and rest clears the touch state and both pending callbacks. The mode
 * setters decide which gestures are acted on.
 */
package com.sysarix.kuasheng.func.camera.ali;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;

import com.aliyun.common.utils.DensityUtil;

/**
 * 录制按钮
 */
public class HolderCaptureView extends View {
    /****************************以下是所需要的常量****************** */
    /**
     * 黑色的圆圈半径
     */
    private static final int BK_MIN_SIZE = 37;
    /**
     * 当开始录制视频后的 黑色圆圈半径
     */
    private static final int BK_MAX_SIZE = BK_MIN_SIZE + 23;
    /**
     * 白色的圆圈的半径
     */
    private static final int TOP_MIN_SIZE = 20;
    /**
     * 当开始录制视频后的 白色圆圈半径
     */
    private static final int TOP_MAX_SIZE = TOP_MIN_SIZE + 7;
    /**
     * 进度条的宽度
     */
    private static final int PROGRESS_WIDTH_SIZE = 5;

    /**
     * 移动20，则触发为移动
     */
    private static final int TOUCH_SLOP = 20;

    /****************************以下属于绘制的Api或者数据了********************* */

    //1.先对大小进行初始化
    //默认宽度
    private int defSize;
    //黑色圆的大小
    private int bkCircularSize;
    //白色圆的大小
    private int topCircularSize;
    //进度条宽度
    private int progressWidth;
    //进度条的区域
    private RectF progressRectF;

    //2.初始化画笔
    private Paint bkCircularPaint;
    private Paint topCircularPaint;
    private Paint progressPaint;

    /**
     * Posted on ACTION_DOWN inside the ring with the long-press delay, and removed by rest, so a
     * quick tap never reaches it.
     */
    private Runnable longTouchRunnable;
    /**
     * Reposts itself every 60 ms while recording, so the arc is redrawn about 16 times a second.
     */
    private Runnable loadingRunnable;


    //最大时长限制,默认60秒
    private final long times = 60 * 1000;
    //已进行的时间
    private long hadTime = 0;
    //开始时间
    private long startTime;
    //结束时间
    private long endTime;
    //录制开始时间
    private long startTimes;
    //是否正在录制
    private boolean inHolding = false;
    //是否在落点盘点区域中
    private boolean isTouch = false;

    //是否是仅仅拍照
    private boolean onlyTakePhoto;

    //开始的x坐标
    private float lastX;
    //开始的y坐标
    private float lastY;
    //是否是移动事件
    private boolean isMove;
    /**
     * The view's own three-callback listener, separate from View.OnClickListener; it may be null,
     * and every call site checks it.
     */
    private OnClickListener mOnClickListener;

    //当前按钮是否生效  -1 拍照|录制都支持  0 仅拍照  1 仅录制
    private int takePhotoOrRecordOrBoth = -1;

    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Only takes effect while mIsFilterOnlyTakePhoto is false; when true, this flag is ignored.
     */
    public void setOnlyTakePhoto(boolean onlyTakePhoto) {
        this.onlyTakePhoto = onlyTakePhoto;
    }


    /**
     * -1 allows both gestures; 0 makes long presses do nothing; 1 keeps taps from calling onClick.
     */
    public void setTakePhotoOrRecordOrBoth(int takePhotoOrRecordOrBoth) {
        this.takePhotoOrRecordOrBoth = takePhotoOrRecordOrBoth;
    }


    public HolderCaptureView(Context context) {
        super(context);
        init();
    }

    public HolderCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HolderCaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Converts the dp sizes to pixels once; defSize (130 dp) is used by onMeasure for
     * wrap_content.
     */
    private void init() {
        defSize = DensityUtil.dip2px(getContext(), 130);
        bkCircularSize = DensityUtil.dip2px(getContext(), BK_MIN_SIZE);
        //黑色圆形
        bkCircularPaint = new Paint();
        bkCircularPaint.setAntiAlias(true);
        bkCircularPaint.setColor(Color.parseColor("#FFB8B8B8"));
        bkCircularPaint.setStyle(Paint.Style.FILL);

        topCircularSize = DensityUtil.dip2px(getContext(), TOP_MIN_SIZE);
        topCircularPaint = new Paint();
        topCircularPaint.setColor(Color.parseColor("#FFFEFFFE"));
        topCircularPaint.setStyle(Paint.Style.FILL);
        topCircularPaint.setAntiAlias(true);

        progressWidth = DensityUtil.dip2px(getContext(), PROGRESS_WIDTH_SIZE);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#FF7972FE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);

        // Runs on the UI thread after the long-press timeout; an early return leaves inHolding
        // false, so ACTION_UP is then handled as a tap.
        longTouchRunnable = () -> {
            if (!mIsFilterOnlyTakePhoto) {
                if (onlyTakePhoto) {
                    return;
                }
            }
            if (takePhotoOrRecordOrBoth != -1) {
                if (takePhotoOrRecordOrBoth == 0) {
                    return;
                }
            }

            // onStart is sent before the grow animation begins, so the caller can start recording
            // during the 250 ms animation.
            if (mOnClickListener != null) {
                mOnClickListener.onStart();
            }
            startAnimation();
        };

        // hadTime is measured from startTimes, set when the grow animation ends. For example,
        // 15,000 ms in, drawProgress sweeps 15000 × 360 / 60000 = 90°, a quarter ring; at 60,000
        // ms onEnd fires and rest(true) stops the loop.
        loadingRunnable = new Runnable() {
            @Override
            public void run() {
                hadTime = System.currentTimeMillis() - startTimes;
                //到时间之后取消
                if (hadTime >= times) {
                    //结束
                    if (mOnClickListener != null) {
                        mOnClickListener.onEnd();
                    }
                    //复原
                    rest(true);
                } else {
                    //刷新重绘
                    invalidate();
                    postDelayed(this, 60);
                }
            }
        };
    }

    /**
     * When true, long presses ignore onlyTakePhoto and only takePhotoOrRecordOrBoth can block
     * them.
     */
    private boolean mIsFilterOnlyTakePhoto = false;

    public void setIsFilterOnlyTakePhoto(boolean isFilterOnlyTakePhoto) {
        mIsFilterOnlyTakePhoto = isFilterOnlyTakePhoto;
    }

    /**
     * Sets inHolding first so an ACTION_UP during the animation is handled as the end of a
     * recording. The outer radius grows from 37 to 60 dp while the inner one shrinks from 27 to 20
     * dp, both over 250 ms.
     */
    private void startAnimation() {
        //开始录制视频，切换放大效果
        inHolding = true;
        startTime = System.currentTimeMillis();
        ValueAnimator va = ValueAnimator.ofFloat(BK_MIN_SIZE, BK_MAX_SIZE);
        va.setInterpolator(new AccelerateInterpolator());
        va.setDuration(250);
        va.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            //更改缓冲圈的尺寸，同时进行重绘
            bkCircularSize = DensityUtil.dip2px(getContext(), value);
            invalidate();//重绘
        });

        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //放大结束后才开始计时
                startTimes = System.currentTimeMillis();
                // If the finger lifted during the animation, ACTION_UP already cleared inHolding
                // and ran rest, so the timer must not be started afterwards.
                if (inHolding) {
                    post(loadingRunnable);
                }
            }
        });

        ValueAnimator vas = ValueAnimator.ofFloat(TOP_MIN_SIZE + 7, TOP_MIN_SIZE);
        vas.setInterpolator(new AccelerateInterpolator());
        vas.setDuration(250);
        // No invalidate here; the outer animator runs with the same duration and redraws on each
        // frame, which picks up this size too.
        vas.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            //更改内圆的尺寸
            topCircularSize = DensityUtil.dip2px(getContext(), value);
        });

        va.start();
        vas.start();
    }

    /**
     * 结束时候的动画
     */
    private void endAnimation() {
        // Reverses startAnimation: the outer circle goes from 60 back to 37 dp and the inner one
        // from 20 to 27 dp.
        ValueAnimator va = ValueAnimator.ofFloat(BK_MAX_SIZE, BK_MIN_SIZE);
        va.setInterpolator(new AccelerateInterpolator());
        va.setDuration(250);
        va.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            //更改缓冲圈的尺寸，同时进行重绘
            bkCircularSize = DensityUtil.dip2px(getContext(), value);
            invalidate();//重绘
        });

        ValueAnimator vas = ValueAnimator.ofFloat(TOP_MIN_SIZE, TOP_MIN_SIZE + 7);
        vas.setInterpolator(new AccelerateInterpolator());
        vas.setDuration(250);
        vas.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            //更改内圆的尺寸
            topCircularSize = DensityUtil.dip2px(getContext(), value);
        });
        va.start();
        vas.start();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circles are drawn in order, so each later one covers the earlier; both are centred in
        // the view, with radii in pixels.
        super.onDraw(canvas);
        //越是后边的绘制图案越是在上边
        //首先绘制外圆
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, bkCircularSize, bkCircularPaint);
        //绘制内圆
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, topCircularSize, topCircularPaint);
        //绘制进度条
        drawProgress(canvas);
    }

    /**
     * 绘制进度条
     */
    private void drawProgress(Canvas canvas) {
        // Builds the outer circle's bounding square and insets it by half the stroke, so the arc
        // lies inside the circle. For example, with a centre of 100, a radius of 60 px and a
        // stroke of 10, left is 40 and the rect spans 45 to 155.
        int left = getWidth() / 2 - bkCircularSize;
        int top = getHeight() / 2 - bkCircularSize;
        // Rebuilt on every draw so it follows the animated radius; onTouchEvent also uses it as
        // the hit area.
        progressRectF = new RectF(
                left + progressWidth / 2,
                top + progressWidth / 2,
                left + bkCircularSize * 2 - progressWidth / 2,
                top + bkCircularSize * 2 - progressWidth / 2
        );
        // Starts at -90°, which is 12 o'clock, and sweeps clockwise by the share of the 60 s limit
        // used so far.
        if (inHolding) {
            float rate = hadTime * 360f / times;
            canvas.drawArc(progressRectF, -90, rate, false, progressPaint);
        }
    }

    //onMeasure()中计算出来你需要的值，然后调用onDraw()方法中进行绘图操作
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure already sets a size; when neither dimension is AT_MOST, that size is
        // kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            //宽高都是wrap_content
            setMeasuredDimension(defSize, defSize);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            //仅宽度是wrap_content
            setMeasuredDimension(defSize, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            //仅高度是wrap_content
            setMeasuredDimension(widthSpecSize, defSize);
        }
    }

    //处理触摸，摁下，抬起
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float downX = event.getX();
        float downY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //点下
                isMove = false;
                lastX = downX;
                lastY = downY;
                // progressRectF stays null until the first draw, so touches before that never
                // start a press.
                if (progressRectF != null && progressRectF.contains(downX, downY)) {
                    //在进度条区域内
                    isTouch = true;
                    postDelayed(longTouchRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is 20 raw pixels, not dp. Only the first move past it is checked; once
                // isMove is set, later moves are skipped even if the finger then leaves the ring.
                if (!isMove && (Math.abs(lastX - downX) > TOUCH_SLOP || Math.abs(lastY - downY) > TOUCH_SLOP)) {
                    isMove = true;
                    if (progressRectF != null) {
                        if (!progressRectF.contains(downX, downY)) {
                            //不在区域内
                            isTouch = false;
                            // rest(true) runs even when not recording, which removes the pending
                            // long press and plays the shrink animation.
                            if (inHolding && mOnClickListener != null) {
                                mOnClickListener.onEnd();
                            }
                            //复原
                            rest(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release while recording ends it. inHolding is cleared here as well as in rest,
                // so the grow animation's end listener sees false.
                if (inHolding) {
                    //结束
                    inHolding = false;

                    // The condition reduces to the mode not being 0.
                    if (takePhotoOrRecordOrBoth == -1 || takePhotoOrRecordOrBoth != 0) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onEnd();
                        }
                        rest(true);
                    }
                } else if (isTouch) {
                    //点击
                    if (takePhotoOrRecordOrBoth == -1 || takePhotoOrRecordOrBoth != 1) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick();
                        }
                        //复原
                        rest(false);
                    } else {
                        rest(false);
                    }
                }
                break;
            // Ends any recording in progress and plays the shrink animation only if a recording
            // was running.
            case MotionEvent.ACTION_CANCEL:
                if (inHolding && mOnClickListener != null) {
                    mOnClickListener.onEnd();
                }
                rest(inHolding);
                break;
        }
        // Consumes every event so that MOVE and UP keep arriving after DOWN.
        return true;
    }

    /***
     * 恢复默认
     */
    private void rest(boolean isEnd) {
        // Clears inHolding and isTouch, restores the base radii and removes both pending
        // runnables, so no stale long press or tick fires later.
        inHolding = false;
        isTouch = false;
        endTime = System.currentTimeMillis();
        hadTime = 0;
        bkCircularSize = DensityUtil.dip2px(getContext(), BK_MIN_SIZE);//换算成dp
        // The inner circle is reset to its larger 27 dp size, the size that endAnimation finishes
        // at.
        topCircularSize = DensityUtil.dip2px(getContext(), TOP_MAX_SIZE);//换算dp
        removeCallbacks(longTouchRunnable);
        removeCallbacks(loadingRunnable);
        // Only paths that grew the circle pass true, so the shrink animation plays only after a
        // recording.
        if (isEnd) {
            endAnimation();
        }
    }

    public interface OnClickListener {
        void onClick();

        void onStart();

        void onEnd();
    }
}
