/*
 * Turns a downward drag over a RecyclerView into a pull-down drawer. One float, mDistanceY,
 * records how far the content is pushed down, and onLayout, onDistanceChanged and the listener
 * derive positions, fades, scale and the dot indicator from it. onInterceptTouchEvent takes a
 * gesture only when the list is at its top, or when an open drawer is touched on its drag handle.
 * onTouchEvent then moves mDistanceY against a growing resistance from factor, and release
 * animates it to 0 or to the open distance. mTouchState, set by the touch path or the public
 * release helpers, picks which thresholds release applies.
 */
package com.sysarix.kuasheng.common.ui.widget.pull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.KyStatusBar;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;

/**
 * 控制上拉和下拉的操作与视觉效果
 *
 */
public class PullDrawerLayout extends FrameLayout implements View.OnClickListener {
    private static String TAG = "PullDrawerLayout";

    /**
     * Laid out so that it hangs above the content and moves down with it; its bottom edge follows
     * mDistanceY plus getStatusViewMeasuredHeight().
     */
    private View mAppMain;
    /**
     * Scaled from 0.9 to 1.0 and laid out again in onDistanceChanged, but only while isScale is
     * true.
     */
    private ViewGroup mAppContainer;
    /**
     * Laid out with its top at mDistanceY, so it moves down by the pulled distance; its alpha
     * never drops below 0.9.
     */
    private View mContentView;
    private ViewGroup mLayoutBg;
    /**
     * Handle inside the open drawer; a touch inside it while mDistanceY > 0 starts a drag-up
     * gesture. onFinishInflate throws if it is missing.
     */
    private View mDragUpView;
    private View mPullDownView;

    /**
     * scrolling state
     */
    private static final int STATE_CHILD_SCROLL = 0;
    /**
     * mTouchState holds one of these values or -1 for none; release treats every value other than
     * STATE_DRAG_UP the same way it treats a pull-down.
     */
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_DRAG_UP = 2;

    /**
     * Pull the distance of the container block
     */
    private float mDistanceY;

    /**
     * last touch Y
     */
    private float mLastY;

    /**
     * setCanPull(false) clears this, and both touch handlers then let every event pass.
     */
    private boolean mCanPull = true;

    private int[] mTempLocation = new int[2];

    /**
     * Each factor() call recomputes this before it is read, so the 0.5 start value never takes
     * effect.
     */
    private float mPullFactor = 0.5f;

    private OnPullStateChangedListener mOnPullStateChangedListener;


    private int mScreenHeight = 0;


    /**
     * Pull distance in pixels that decides close or open when a pull-down is released, and the
     * point where the one-shot vibration fires. This value plus 350 is the indicator's full-scale
     * height.
     */
    private int mAnimHeight = 350;

    /**
     * Reset to -1 at the start of each onInterceptTouchEvent call, then set to STATE_PULL_DOWN or
     * STATE_DRAG_UP when the gesture is taken over.
     */
    private int mTouchState = -1;


    /**
     * Time of the ACTION_DOWN on the drag handle; release closes the drawer when a drag-up ends
     * less than 500 ms after it.
     */
    private long mDragUpViewTime;

    /**
     * The running settle animation, if any; cancelBounce stops it so that a new touch or a new
     * release does not compete with it for mDistanceY.
     */
    private ValueAnimator mBounceAnimator;


    //应用更改

    private ArrayList<Object> mItems = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mAppsRunnable = this::releaseAndWorkAppsChange;

    private RecyclerView mRv;
    private View mStatusView;

    /**
     * Y of the last intercepted ACTION_DOWN; factor measures the finger's travel from here to
     * scale the resistance.
     */
    private float mLastOffset = 0;


    //下拉状态

    float mLastDistanceY = 0;

    /**
     * Set by release and releaseNoAnimate through setFinishStatus: true when the drawer is heading
     * closed, false when it settles open. isFinish returns it, and it is copied into isScale at
     * the end positions.
     */
    boolean isFinishStatus = true;
    boolean isClickClose = false;
    private boolean isScale = true;

    private SmartRefreshLayout mRefreshLayout;

    public void setOnPullStateChangedListener(OnPullStateChangedListener onPullStateChangedListener) {
        mOnPullStateChangedListener = onPullStateChangedListener;
    }

    public PullDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private int mStatusBarHeight;
    private View mTvHomeAppTitle;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mAppMain = findViewById(R.id.app_root);

        mAppContainer = findViewById(R.id.layout_scroll);

        mContentView = findViewById(R.id.container);
        mLayoutBg = findViewById(R.id.layout_container_bg);
        mDragUpView = findViewById(R.id.drag_view);

        if (mDragUpView == null) {
            throw new RuntimeException("DragView with id drag_view not found");
        }


        mStatusBarHeight = KyStatusBar.INSTANCE.getStatusbarHeight(getContext());

        final ViewGroup.LayoutParams layoutParams = mDragUpView.getLayoutParams();
        KyLog.i(TAG, "mStatusBarHeight:" + mStatusBarHeight + ", params.height:" + layoutParams.height + ", mLayoutBg.getMeasuredHeight:" + mLayoutBg.getMeasuredHeight() + ", getScreenHeight:" + ScreenUtil.getScreenHeight(getContext()) + ", mAppMain.getMeasuredHeight():" + mAppMain.getMeasuredHeight());
        layoutParams.height += mStatusBarHeight;
        mDragUpView.setLayoutParams(layoutParams);

        // Added last, so FrameLayout draws it over the other children; it stays hidden until
        // onDistanceChanged shows it.
        mPullDownView = new PullLoadingView(getContext());
        mPullDownView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = KyDisplayUtil.dp2px(30);
        addView(mPullDownView, params);

        mScreenHeight = KyDisplayUtil.getScreenHeight(getContext());
        mTvHomeAppTitle = findViewById(R.id.tv_home_app_title);

        // The cast requires the title's parent to be a LinearLayout; topMargin is changed on the
        // existing params object in place.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mTvHomeAppTitle.getLayoutParams();
        linearParams.topMargin = KyDisplayUtil.dp2px(20) + mStatusBarHeight;

        initViews();

    }

    public void setStatusView(View statusView) {
        mStatusView = statusView;
    }

    public void setRv(RecyclerView rv) {
        mRv = rv;
    }

    private void initRv() {

    }

    private void initViews() {

        initRefresh();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
    }

    //初始化不使用刷新
    private void initRefresh() {
        // Refresh and load-more are both disabled, so the layout only provides overscroll drag and
        // bounce. The footer callbacks below watch for an upward overscroll being released.
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setDragRate(0.7f);//显示下拉高度/手指真实下拉高度=阻尼效果
        mRefreshLayout.setReboundDuration(300);

        mRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                KyLog.it(TAG, "canRefresh: ");
                return false;//不让滑下去就行
            }

            @Override
            public boolean canLoadMore(View content) {
                KyLog.it(TAG, "canLoadMore: ");
                return true;
            }
        });

        mRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                KyLog.it(TAG, "onHeaderMoving: isDragging=" + isDragging);


            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                KyLog.it(TAG, "onHeaderReleased: headerHeight=" + headerHeight + ",maxDragHeight=" + maxDragHeight);
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
                KyLog.it(TAG, "onHeaderStartAnimator: headerHeight=" + headerHeight + ",maxDragHeight=" + maxDragHeight);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                KyLog.it(TAG, "onHeaderFinish: success=" + success);
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

                KyLog.it(TAG, "onFooterMoving: isDragging=" + isDragging + "，percent=" + percent + "，offset=" + offset + "，footerHeight=" + footerHeight + "，maxDragHeight=" + maxDragHeight);

                //要监听手指松开的情况
                if (isFooterMoving) {//在拖动状态
                    if (!isDragging) {//当前状态不是拖动状态,即为松开
                        // Only a release with the footer pulled out to at least its own height
                        // counts. For example, with footerHeight 100, an offset of 120 closes the
                        // drawer and an offset of 80 only bounces back.
                        if (offset >= footerHeight) {
                            mTouchState = STATE_DRAG_UP;
                            release(true);

                        }


                    }
                }


                // Must run after the check, so that isFooterMoving still holds the previous call's
                // isDragging; the change from true to false marks the finger lifting.
                isFooterMoving = isDragging;

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
                KyLog.it(TAG, "onFooterReleased: footerHeight=" + footerHeight + "，maxDragHeight=" + maxDragHeight);
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
                KyLog.it(TAG, "onFooterStartAnimator: footerHeight=" + footerHeight + "，maxDragHeight=" + maxDragHeight);
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                KyLog.it(TAG, "onFooterFinish: success=" + success);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                KyLog.it(TAG, "onLoadMore: ");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                KyLog.it(TAG, "onRefresh:");

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                KyLog.it(TAG, "onStateChanged:");
            }
        });


    }

    /**
     * isDragging from the previous onFooterMoving call.
     */
    private boolean isFooterMoving;

    /**
     * Height of the part of mAppMain that stays on screen when mDistanceY is 0: the status view's
     * measured height plus the status bar, or 56dp plus the status bar before setStatusView is
     * called. mAppMain's height minus this value is the fully open distance.
     */
    private int getStatusViewMeasuredHeight() {
        if (mStatusView != null) {
            return mStatusView.getMeasuredHeight() + mStatusBarHeight;
        }
        return KyDisplayUtil.dp2px(56) + mStatusBarHeight;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rounds mDistanceY to the nearest pixel, e.g. 12.6 becomes 13.
        int topDistance = (int) (mDistanceY + 0.5f);

        mContentView.layout(0, topDistance, getMeasuredWidth(), topDistance + mContentView.getMeasuredHeight());


        // Example: with mAppMain 1800 px tall and a 200 px strip, distance 0 places it at -1600 to
        // 200. Distance 1600 places it at 0 to 1800, the fully open position.
        int top1 = topDistance + getStatusViewMeasuredHeight() - mAppMain.getMeasuredHeight();
        int bottom1 = getMeasuredWidth();
        int right1 = topDistance + getStatusViewMeasuredHeight();

        // Arguments are (left, top, right, bottom): bottom1 holds the width and fills the right
        // slot, and right1 holds the bottom edge.
        mAppMain.layout(0, top1, bottom1, right1);

        // The indicator's box runs from below the status bar down to the drawer's lower edge plus
        // the status bar height. onDistanceChanged also sets its height through layout params.
        mPullDownView.layout(0, mStatusBarHeight, getMeasuredWidth(), topDistance + getStatusViewMeasuredHeight() + mStatusBarHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        KyLog.it(TAG, "onInterceptTouchEvent: acton=" + event.getAction());
        if (!mCanPull) {
            return false;
        }
        // setRv must have been called first. Without a RecyclerView no gesture is intercepted, and
        // the mRv call below never runs on null.
        if (!findTarget()) {
            return false;
        }
        mTouchState = -1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both the last Y and the travel origin are reset, so factor starts each gesture
                // with a factor of 1.
                mLastY = event.getY();
                mLastOffset = mLastY;
                // Only an open drawer takes a touch on the handle. The down event is intercepted
                // at once, so the children never receive it.
                if (mDistanceY > 0 && isInsideView(mDragUpView, event)) {
                    mDragUpViewTime = System.currentTimeMillis();
                    mTouchState = STATE_DRAG_UP;
                    KyLog.it(TAG, "onInterceptTouchEvent: STATE_DRAG_UP");
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // factor reads mLastY before the next line updates it, so dy is this move's delta
                // scaled by the resistance.
                int dy = factor(event.getY());//这里传入当前y,获取移动值
                mLastY = event.getY();
                KyLog.it(TAG, "onInterceptTouchEvent: mDistanceY=" + mDistanceY + "，mLastY=" + mLastY);
                // A pull-down starts only from the closed state, with the list unable to scroll
                // further up and the finger moving down. The first delta is applied here, before
                // onTouchEvent receives the later moves.
                if (mDistanceY == 0 && !mRv.canScrollVertically(-1) && dy > 0) {
                    KyLog.it(TAG, "onInterceptTouchEvent: dy=" + dy);
                    mDistanceY += dy;
                    onDistanceChanged();
                    requestLayout();
                    mTouchState = STATE_PULL_DOWN;
                    return true;
                }
                break;
        }

        return false;
    }


    /**
     * Scales a downward move by 1 − 1.7 × travel / screen height, where travel is the distance
     * from the last intercepted ACTION_DOWN. Example: a 2000 px screen with 400 px of travel gives
     * 0.66, so a 10 px move becomes 6. From about 1176 px of travel the factor is at or below 0,
     * and moves pass unscaled. Upward moves are never scaled. Call it before mLastY is updated.
     */
    private int factor(float y) {
        float distanceY = mLastY - mLastOffset;
        mPullFactor = 1 - distanceY / mScreenHeight * 1.70f;//1是起点,不断下降到小于0为0
        float dy = y - mLastY;
        boolean b = y > mLastY && mPullFactor > 0;
        if (b) {//下拉且因子大于0,当因子小于0,那么curve就不再影响了

            dy *= mPullFactor;

        }
        // Truncates toward zero, so a scaled move under 1 px is lost; for example, 1 px × 0.66
        // gives 0.
        return (int) dy;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanPull) {
            return false;
        }
        int action = event.getAction();
        int factor = factor(event.getY());//这里传入当前y,获取移动值
        mLastY = event.getY();
        KyLog.it(TAG, "onTouchEvent: action=" + action);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                cancelBounce();
                KyLog.it(TAG, "onTouchEvent: dy=" + factor);
                break;
            case MotionEvent.ACTION_MOVE:
                // A new move takes over from any settle animation, so the finger and the animator
                // do not both write mDistanceY.
                cancelBounce();
                mDistanceY += factor;
                // Clamped to the range from 0 to this view's height minus the status strip; a
                // height of 2000 with a 200 strip caps it at 1800.
                if (mDistanceY < 0) {
                    mDistanceY = 0;
                }

                if (mDistanceY > getMeasuredHeight() - getStatusViewMeasuredHeight()) {
                    mDistanceY = getMeasuredHeight() - getStatusViewMeasuredHeight();
                }
                KyLog.it(TAG, "onTouchEvent: mDistanceY=" + mDistanceY + "，mLastY=" + mLastY);
                onDistanceChanged();
                requestLayout();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                KyLog.it(TAG, "onTouchEvent: release()");
                release();
                break;

        }

        // Always consumes the event, so once this view owns a gesture, the rest of the stream
        // arrives here.
        return true;

    }


    public void release() {
        release(false);
    }

    /**
     * For a drag-up, the drawer closes when fromFooter is set, when the gesture lasted under 500
     * ms since the handle was touched, or when it sits more than 200 px short of open; otherwise
     * it snaps back open. For any other state it opens past mAnimHeight and closes below it.
     * Example, open at 1600: a drag-up released at 1300 closes, while one released at 1450
     * reopens.
     */
    public void release(boolean fromFooter) {

        ValueAnimator bounceAnimator;
        if (mTouchState == STATE_DRAG_UP) {//上拉

            boolean isF = (System.currentTimeMillis() - mDragUpViewTime) < 500;


            if (fromFooter || isF//点击或快速上拉
                    || (mDistanceY < mAppMain.getMeasuredHeight() - getStatusViewMeasuredHeight() - 200))  {//已上拉足够距离
                bounceAnimator = ValueAnimator.ofFloat(mDistanceY, 0);
                setFinishStatus(true, isF, 0);
            } else {//正常
                bounceAnimator = ValueAnimator.ofFloat(mDistanceY, mAppMain.getMeasuredHeight() - (getStatusViewMeasuredHeight()));

                setFinishStatus(false, 1);
            }
        } else {
            if (mDistanceY > mAnimHeight) {
                bounceAnimator = ValueAnimator.ofFloat(mDistanceY, mAppMain.getMeasuredHeight() - (getStatusViewMeasuredHeight()));
                setFinishStatus(false, 2);
            } else {
                bounceAnimator = ValueAnimator.ofFloat(mDistanceY, 0);
                setFinishStatus(true, 3);
            }
        }

        bounceAnimator.setDuration(300);
        bounceAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame takes the same onDistanceChanged and requestLayout path as a finger move, so
        // the fades, the scale and the listener follow the animation.
        bounceAnimator.addUpdateListener((animation) -> {
            mDistanceY = (float) animation.getAnimatedValue();
            onDistanceChanged();
            requestLayout();
        });
        // Stops the previous animator before storing this one, so at most one runs at a time.
        cancelBounce();
        mBounceAnimator = bounceAnimator;
        bounceAnimator.start();
    }

    private void cancelBounce() {
        if (mBounceAnimator != null) {
            mBounceAnimator.cancel();
            mBounceAnimator = null;
        }
    }

    /**
     * Animated close: forcing the drag-up state with fromFooter true makes release always target
     * 0. Returns false and does nothing when the drawer is already closed.
     */
    public boolean releaseAnimate() {
        if (mDistanceY > 0) {
            mTouchState = STATE_DRAG_UP;
            this.release(true);
            return true;
        }
        return false;
    }

    /**
     * Jumps straight to closed after stopping any running animation; does nothing when the drawer
     * is already closed.
     */
    public void releaseNoAnimate() {
        cancelBounce();
        if (mDistanceY > 0) {
            setFinishStatus(true, 4);
            mTouchState = STATE_DRAG_UP;

            mDistanceY = 0;
            onDistanceChanged();
            requestLayout();
        }
    }


    public void releaseAndWorkAppsChange() {
        releaseNoAnimate();
    }

    /**
     * Applies mDistanceY to everything except the main layout: the indicator, the vibration, the
     * fades, the container's scale and position, isScale and the listener. It runs on each move
     * and each animation frame, before requestLayout.
     */
    void onDistanceChanged() {
        boolean needAnim = false; //是否需要震动
        int minShowHeight = mAnimHeight + 350;//加载点显示的最大距离

        // The indicator shows between the status bar height and 700 px, with percent = distance /
        // 700 (350 gives 0.5). New layout params resize it to the pulled height each time.
        if (mDistanceY > mStatusBarHeight && mDistanceY < minShowHeight) {
            mPullDownView.setVisibility(View.VISIBLE);
            mPullDownView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (mDistanceY + 0.5f)));
            ((PullLoadingView) mPullDownView).setPercent(mDistanceY / minShowHeight); //不同高度，对应不同百分比
        } else {
            mPullDownView.setVisibility(View.GONE);
        }

        // True only on the call that crosses mAnimHeight from below, e.g. 340 to 360; staying
        // above it or moving back down does not count.
        if (mLastDistanceY < mAnimHeight && mDistanceY > mAnimHeight) {//需要震动
            needAnim = true;
        }

        // Only a finger pull-down vibrates; drag-up and the public release helpers set other
        // states.
        if (mTouchState == STATE_PULL_DOWN && needAnim) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //后面的参数表示震动的频力，VibrationEffect.DEFAULT_AMPLITUDE = -1;
                    vibrator.vibrate(VibrationEffect.createOneShot(50, -1));
                } else {
                    //震动一次的时长
                    vibrator.vibrate(50);
                }
            }
            hasVibrator = true;
        }


        // The fade starts past mAnimHeight and is complete at the open distance. With mAppMain
        // 1800 and a 200 strip the range is 1250, so at 975 px v is 0.5. The background alpha is
        // then 0.5, and the content stays at its 0.9 floor.
        float alpha = mDistanceY > mAnimHeight ? mDistanceY - mAnimHeight : 0;
        float measuredHeight = mAppMain.getMeasuredHeight() - getStatusViewMeasuredHeight() - mAnimHeight;

        float v = alpha / measuredHeight;
        mLayoutBg.setAlpha(1 - v);


        mContentView.setAlpha(Math.max(1 - v, 0.9f));

        KyLog.i(TAG, "onDistanceChanged alpha:" + v + ",mLayoutBg.getMeasuredHeight:" + mLayoutBg.getMeasuredHeight(), true);


        // Fraction of the open distance, from 0 when closed to 1 when open; the scale runs 0.9 to
        // 1.0 across it, e.g. 0.5 gives 0.95.
        float alpha1 = mDistanceY / (mAppMain.getMeasuredHeight() - getStatusViewMeasuredHeight());
        //缩放
        if (isScale) {
            mAppContainer.setScaleY(0.9f + alpha1 / 10);
            mAppContainer.setScaleX(0.9f + alpha1 / 10);
            int top1 = (int) (mDistanceY + 0.5f);

            // The container's top moves from the open distance when closed to 0 when open; its
            // right edge stays at mAppMain's width and its bottom at mAppMain's height.
            int top = mAppMain.getMeasuredHeight() - getStatusViewMeasuredHeight() - top1;

            int bottom = mAppMain.getMeasuredWidth();
            int right = mAppMain.getMeasuredHeight();
            mAppContainer.layout(0, top, bottom, right);
        }


        float f = mDistanceY / (mAppMain.getMeasuredHeight() - getStatusViewMeasuredHeight());
        // Exact float equality, so isScale changes only at exactly 0 or exactly the open distance.
        // It becomes true after a closing release and false after an opening one, so a drag that
        // starts from open runs without the scale effect.
        if (f == 1 || f == 0) {//彻底关闭或者打开才加入
            isScale = isFinishStatus;

        }

        if (mOnPullStateChangedListener != null) {
            mOnPullStateChangedListener.onPullDown(mDistanceY, mDistanceY / (mAppMain.getMeasuredHeight() - getStatusViewMeasuredHeight()));
        }

        // Kept for the crossing test on the next call.
        mLastDistanceY = mDistanceY;
    }


    private boolean findTarget() {

        return (mRv != null);


    }

    private boolean isInsideView(View view, MotionEvent event) {
        // Compares screen coordinates with the rounded raw coordinates; the bounds are exclusive,
        // so a touch exactly on an edge counts as outside.
        view.getLocationOnScreen(mTempLocation);

        int rawX = (int) (event.getRawX() + .5f);
        int rawY = (int) (event.getRawY() + .5f);
        int width = view.getWidth();
        int height = view.getHeight();
        return rawX > mTempLocation[0] && rawX < mTempLocation[0] + width && rawY > mTempLocation[1]
                && rawY < mTempLocation[1] + height;
    }

    public void setFinishStatus(boolean finishStatus, int sta) {
        setFinishStatus(finishStatus, false, sta);

    }

    public void setFinishStatus(boolean finishStatus, boolean clickClose, int sta) {
        isFinishStatus = finishStatus;
        isClickClose = clickClose;

    }

    /**
     * 设置是否允许下拉
     */
    public void setCanPull(boolean pull) {
        mCanPull = pull;
    }

    /**
     * Starts true; afterwards reflects the direction of the most recent release.
     */
    public boolean isFinish() {
        return isFinishStatus;
    }


    /**
     * Receives the pulled distance in pixels and its fraction of the open distance on every
     * change, animation frames included.
     */
    public interface OnPullStateChangedListener {//当移动距离发生改变时

        void onPullDown(float distance, float percent);

    }

    boolean hasVibrator = false;

}
