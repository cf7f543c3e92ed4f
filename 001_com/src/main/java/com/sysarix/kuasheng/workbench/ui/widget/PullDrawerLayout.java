/*
 * Pull-down drawer container: dragging down on the list while it is at its top and the app bar is
 * nearly expanded moves the content view down by mDistanceY and reveals the panel mAppMain above
 * it. onInterceptTouchEvent decides when to take a gesture, onTouchEvent tracks it, and release
 * animates mDistanceY to 0 (closed) or to the panel's open height, chosen by thresholds, gesture
 * speed and whether the drawer was already open. onLayout places the content and the panel from
 * mDistanceY, and onDistanceChanged fades views, vibrates once on crossing the threshold and
 * reports distance and ratio to the listener. Child views are looked up by id in onFinishInflate.
 */
package com.sysarix.kuasheng.workbench.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.KyStatusBar;
import com.sysarix.kuasheng.workbench.R;

import java.lang.reflect.Field;

public class PullDrawerLayout extends FrameLayout {


    private View mAppMain;
    private ViewGroup mLayoutBg;
    private View mContentView;
    private View mDragUpView;
    /**
     * When false, neither interception nor touch handling does anything, so the drawer stays where
     * it is.
     */
    private boolean mCanPull = true;
    /**
     * Last touch y in view coordinates; each event's delta is its y minus this value.
     */
    private float mLastY;
    /**
     * Current pull offset in pixels; 0 is closed, and during a finger move it is clamped to the
     * view height minus the arrow view height.
     */
    private float mDistanceY;
    private int[] mTempLocation = new int[2];
    private float mLastRawX;
    private float mLastRawY;
    private float mPullFactor = 0.1f;
    private int mScreenHeight = 0;
    /**
     * Pull-down release must pass 100 px to open; the same value is the vibration point and where
     * fading starts.
     */
    private int mAnimHeight = 100; // 滑动阀值
    /**
     * When the open drawer is dragged up, release reopens it unless it ended more than 50 px short
     * of the open height.
     */
    private int mSlidingUpwardHeight = 50;
    private static final int STATE_CHILD_SCROLL = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_DRAG_UP = 2;
    /**
     * Reset to -1 on every intercept call and set to a STATE_ value only when a gesture is taken.
     */
    private int mTouchState = -1;

    private RecyclerView mListView;

    private View mStatusView;

    private long mDragUpViewTime; //记录拖动分拣点上升的时间

    private ValueAnimator mAnimator;


    public PullDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOnPullStateChangedListener(OnPullStateChangedListener listener) {
        mOnPullStateChangedListener = listener;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAppMain = findViewById(R.id.ll_enterprise_culture_wall);
        mLayoutBg = (ViewGroup) findViewById(R.id.layout_container_bg);
        mContentView = findViewById(R.id.layout_work_content);
        mStatusView = findViewById(R.id.fl_arrow);
        mDragUpView = findViewById(R.id.drag_view);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        if (mDragUpView == null) {
            throw new RuntimeException("DragView with id drag_view not found");
        }
        int statusHeight = KyStatusBar.INSTANCE.getStatusbarHeight(getContext());
        mStatusBarHeight = statusHeight;
        ViewGroup.LayoutParams params = mDragUpView.getLayoutParams();
        // Grows the drag view by the status bar height so it also covers the area under the status
        // bar.
        params.height += statusHeight;
        mDragUpView.setLayoutParams(params);

        mScreenHeight = KyDisplayUtil.getScreenHeight(getContext());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Adds 0.5 before truncating, so a non-negative offset is rounded to the nearest pixel.
        int offsetY = (int) (mDistanceY + 0.5f);

        // Only these two children are positioned here; FrameLayout's own child layout is not
        // called.
        mContentView.layout(0, offsetY, getMeasuredWidth(), offsetY + mContentView.getMeasuredHeight());
        // The panel's bottom follows the arrow view: with panel 800, arrow 40 and offset 0 it
        // spans -760 to 41, and at offset 760 it spans 0 to 801.
        int top = offsetY + mStatusView.getMeasuredHeight() - mAppMain.getMeasuredHeight();
        int right = getMeasuredWidth();
        int bottom = offsetY + mStatusView.getMeasuredHeight() + 1;
        mAppMain.layout(0, top, right, bottom);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanPull) {
            return false;
        }

        // Once the app bar has collapsed more than a small fraction, gestures stay with the
        // scrolling content.
        if (isAppBarWork()) {
            return false;
        }
        if (!findTarget()) {
            return false;
        }

        // Every intercepted gesture starts with an unknown state; only the branches below assign
        // one.
        mTouchState = -1;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // When the drawer is open, any press takes the gesture as a drag-up and stamps its
                // start time for the quick-close check in release.
                if (mDistanceY > 0) { //当分拣点展开
                    mDragUpViewTime = System.currentTimeMillis(); //记录时间--用于判断是否是快速拖动
                    mTouchState = STATE_DRAG_UP;
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int dy = factor(ev.getY());

                mLastY = ev.getY();

                // A pull starts only when the drawer is closed, the list cannot scroll further up
                // and the finger moves down; that first delta is applied at once.
                if (mDistanceY == 0 && !mListView.canScrollVertically(-1) && dy > 0) {
                    mDistanceY += dy;
                    requestLayout();
                    onDistanceChanged();
                    mTouchState = STATE_PULL_DOWN;
                    return true;

                }


                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;

        }

        return false;
    }

    private boolean isAppBarWork() {

        if (mAppBarLayout == null) return false;

        float appBarCurrentOffset = getAppBarCurrentOffset();

        if (appBarCurrentOffset == -1) return false;


        // E.g. a scroll range of 400 and offset 20 gives 0.05, above 0.04, so the app bar counts
        // as working.
        return appBarCurrentOffset / mAppBarLayout.getTotalScrollRange() > 0.04;

    }


    /**
     * 计算Touch事件的变化量
     *
     * @param value 当前Touch事件的偏移量
     * @return 拖动距离变化量大小
     */
    private int factor(float value) {

        // Truncated toward zero: last y 100.0 and value 103.7 give 3, and the 0.7 is lost because
        // mLastY is then set to the exact y.
        int total = (int) (value - mLastY);

        return total;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanPull) {
            return false;
        }
        int action = ev.getAction();
        // The delta must be taken before mLastY is overwritten on the next line.
        int dy = factor(ev.getY());
        mLastY = ev.getY();
        // Raw screen coordinates are kept for isInsideView hit tests.
        mLastRawX = ev.getRawX();
        mLastRawY = ev.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new press stops any settling animation so the finger takes over from the
                // current offset.
                cancelAnimator();
                break;

            case MotionEvent.ACTION_MOVE:
                cancelAnimator();
                mDistanceY += dy;

                if (mDistanceY < 0) {
                    mDistanceY = 0;
                }

                // E.g. view height 1000 and arrow 40 cap the offset at 960.
                if (mDistanceY > getMeasuredHeight() - mStatusView.getMeasuredHeight()) {
                    mDistanceY = getMeasuredHeight() - mStatusView.getMeasuredHeight();
                }

                requestLayout();
                onDistanceChanged();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                release();
                return true;
        }

        return true;
    }


    public void release() {
        release(false);
    }


    public void release(boolean quick) {
        ValueAnimator a;
        if (mTouchState == STATE_DRAG_UP) { // 分拣点上拖动处理
            // A drag-up released within 500 ms of its press counts as quick and always closes.
            boolean quickly = (System.currentTimeMillis() - mDragUpViewTime) < 500;
            // With panel 800 and arrow 40 the open height is 760: releasing at 700 (below 710)
            // closes, releasing at 720 reopens.
            if (quick || quickly || mDistanceY < mAppMain.getMeasuredHeight() - mStatusView.getMeasuredHeight() - mSlidingUpwardHeight) {
                a = ValueAnimator.ofFloat(mDistanceY, 0);
                setFinishStatus(true, quickly, 0);//以向上滑动距离或者快拖动判定为点击'关闭看板'
            } else {
                a = ValueAnimator.ofFloat(mDistanceY, mAppMain.getMeasuredHeight() - mStatusView.getMeasuredHeight());
                setFinishStatus(false, 1);
            }

        } else { // 下拉处理
            if (mDistanceY > mAnimHeight) {
                a = ValueAnimator.ofFloat(mDistanceY, mAppMain.getMeasuredHeight() - mStatusView.getMeasuredHeight());
                setFinishStatus(false, 2); //下拉
            } else {
                a = ValueAnimator.ofFloat(mDistanceY, 0);
                setFinishStatus(true, 3); //下拉尝试失败，回归初始位置
            }
        }

        a.setDuration(300);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.addUpdateListener(animation -> {
            mDistanceY = (float) animation.getAnimatedValue();
            onDistanceChanged();
            requestLayout();
        });
        // Any running animation is cancelled before the new one is stored, so only one ever drives
        // mDistanceY.
        cancelAnimator();
        mAnimator = a;
        a.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * 带动画回到初始状态
     *
     * @return 是否发生位移及是否改变初始状态
     */
    public boolean releaseAnimate() {
        if (mDistanceY > 0) {
            // Forcing the drag-up state with quick set makes release take its closing branch.
            mTouchState = STATE_DRAG_UP;
            this.release(true);
            return true;
        }
        return false;
    }


    /**
     * 无动画回到初始状态
     */
    public void releaseNoAnimate() {
        // Stops any animation first so it cannot overwrite the offset reset below.
        cancelAnimator();
        if (mDistanceY > 0) {
            setFinishStatus(true, 4);
            mTouchState = STATE_DRAG_UP;
            mDistanceY = 0;
            onDistanceChanged();
            requestLayout();
        }
    }

    /**
     * 无动画回到初始状态
     */
    public void releaseAndWorkAppsChange() {
        releaseNoAnimate();
    }

    void onDistanceChanged() {

        // 下拉越过阀值时震动一次
        if (mTouchState == STATE_PULL_DOWN && mLastDistanceY < mAnimHeight && mDistanceY > mAnimHeight) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(50);
                }
            }
            hasVibrator = true;
        }


        // 0 until the threshold, then linear up to 1 at the open height; panel 800, arrow 40 and
        // offset 430 give 330/660 = 0.5, so the background alpha is 0.5 and the content alpha
        // stays at 0.9.
        float ratio = ((mDistanceY > mAnimHeight ? mDistanceY - mAnimHeight : 0) / (mAppMain.getMeasuredHeight() - mStatusView.getMeasuredHeight() - mAnimHeight));


        mLayoutBg.setAlpha(1 - ratio);
        // 下划时透明度不低于0.9f
        mContentView.setAlpha(Math.max(1 - ratio, 0.9f));

        if (mOnPullStateChangedListener != null) {
            float textdistancey = mDistanceY;

            // Offset relative to the full open height, e.g. 380 of 760 gives 0.5.
            float textRatio = mDistanceY / (mAppMain.getMeasuredHeight() - mStatusView.getMeasuredHeight());

            //拉动过程中回调下拉距离与比例
            mOnPullStateChangedListener.onPullDown(textdistancey, textRatio);
        }

        mLastDistanceY = mDistanceY;
    }

    boolean hasVibrator;
    float mLastDistanceY = 0;


    private OnPullStateChangedListener mOnPullStateChangedListener;

    //设备标准状态栏高度
    private int mStatusBarHeight;

    private boolean findTarget() {
        // Looked up on every intercept call; without the RecyclerView no gesture is taken.
        mListView = (RecyclerView) findViewById(R.id.rv);
        return mListView != null;
    }


    private boolean isInsideView(View v) {
        v.getLocationOnScreen(mTempLocation);
        int left = (int) (mLastRawX + 0.5f);
        int top = (int) (mLastRawY + 0.5f);
        int width = v.getWidth();
        int height = v.getHeight();
        // Strict comparisons, so a point on the view's edge counts as outside.
        if (left > mTempLocation[0] && left < mTempLocation[0] + width && top > mTempLocation[1] && top < mTempLocation[1] + height) {
            return true;
        } else {
            return false;
        }
    }

    private AppBarLayout mAppBarLayout;

    /**
     * 获取appbarlayout的Y偏移量大小
     *
     * @return -1表示失败,非-1代表成功y偏移量大小
     */
    private float getAppBarCurrentOffset() {
        // Reads AppBarLayout's private currentOffset by reflection and returns its absolute value;
        // any failure returns -1.
        try {
            if (mAppBarLayout != null) {
                Class aClass = mAppBarLayout.getClass();
                if (aClass == null)
                    return -1;
                // getDeclaredField searches only the runtime class, so a subclass of AppBarLayout
                // yields -1 here.
                Field declaredField = aClass.getDeclaredField("currentOffset");
                declaredField.setAccessible(true);
                Object value = declaredField.get(mAppBarLayout);
                return Math.abs((int) value);
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return -1;
    }

    public interface OnPullStateChangedListener {

        void onPullDown(float distanceY, float textRatio);
    }

    /**
     * Drawer state: true while closed or closing, false while open or opening; starts closed.
     */
    boolean isFinishStatus = true;

    public void setFinishStatus(boolean isFinish, int reason) {
        setFinishStatus(isFinish, false, reason);
    }

    boolean isClickClose = false;


    /**
     * 记录抽屉的状态
     *
     * @param isFinish        true关闭  false展开
     * @param isClickCloseBar true 快速上拖收起
     */
    public void setFinishStatus(boolean isFinish, boolean isClickCloseBar, int reason) {
        isFinishStatus = isFinish;
        isClickClose = isClickCloseBar;

    }


    /**
     * 设置手势下拉打开全MODE模式
     *
     * @param isCanPull 是否手势操作页面布局是否打开全MODE模式
     */
    public void setCanPull(boolean isCanPull) {
        this.mCanPull = isCanPull;
    }

    /**
     * 是否是常态并且不在收缩与扩展处于变化中
     */
    public boolean isFinish() {
        return isFinishStatus;
    }



    public boolean isStatePullDown() {
        // True whenever the last reported offset is non-zero, including during the closing
        // animation.
        return Float.compare(0f, mLastDistanceY) != 0;
    }


}
