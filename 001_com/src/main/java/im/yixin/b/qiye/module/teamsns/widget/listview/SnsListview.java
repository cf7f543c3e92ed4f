/*
 * Turns downward drags at the top of a pull-to-refresh list into a stretched cover view and a
 * sliding, fading loading indicator. setPullToZoomHeaderView stores the cover and the indicator
 * layout, hides the indicator and calls setListLayout, which waits for the cover's first non-zero
 * layout, records its heights and installs a touch listener. On each drag that listener stretches
 * the cover by 0.6 of the distance and moves the indicator toward the action bar height. On
 * release it animates the cover back, then either posts the refresh callback after 500 ms or hides
 * the indicator through resetRefreshView. Refresh state changes from the base class are passed on
 * to an optional status listener, and its loading layouts have their labels removed.
 */
package im.yixin.b.qiye.module.teamsns.widget.listview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import im.yixin.b.qiye.common.ui.views.TrigleLoadingView;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.qiye.R;

public class SnsListview extends PullToRefreshListView {

    /**
     * Called 500 ms after the finger lifts, and only when the drag reached the action bar height.
     */
    public interface PullToZoomRefreshListener {
        void onRefresh();
    }

    private View refreshLayout;
    private int lastCoverHeight = -1;

    public View getRefreshLayout() {
        return refreshLayout;
    }

    private PullToZoomRefreshListener pullToZoomRefreshListener;

    private TrigleLoadingView loadingView;

    /**
     * refreshLayout must be non-null and hold the indicator with id sns_refreshing_indicator,
     * because it is dereferenced here and used later without null checks.
     */
    public void setPullToZoomHeaderView(View cover, View refreshLayout, PullToZoomRefreshListener listener) {
        this.refreshLayout = refreshLayout;
        this.cover = cover;
        this.pullToZoomRefreshListener = listener;
        loadingView = (TrigleLoadingView) this.refreshLayout.findViewById(R.id.sns_refreshing_indicator);
        this.refreshLayout.setVisibility(View.GONE);
        setListLayout();
    }

    private View cover;
    /**
     * Rest height the cover returns to after a drag, clamped to the 220dp to 340dp range by
     * getCoverHeight.
     */
    private int coverHeight;
    private static int HEAD_MIN_HEIGHT = DensityUtil.dip2px(220f);
    private static int HEAD_MAX_HEIGHT = DensityUtil.dip2px(340f);

    /**
     * Setup waits for the global layout pass because the cover reports a height of 0 before it is
     * laid out.
     */
    public void setListLayout() {
        final int actionBarHeight = DensityUtil.getActionBarHeight(getContext());
        final SnsListview scrollView = this;
        cover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes that report zero height are ignored, so the listener stays
                // registered until a real height arrives and is then removed, installing the touch
                // listener once per call.
                if (cover.getHeight() > 0) {
                    cover.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    lastCoverHeight = cover.getHeight();
                    // For example, a cover measured at 200dp gets a rest height of 220dp, so the
                    // first drag sets it to 220dp plus the stretch.
                    coverHeight = getCoverHeight(cover.getHeight());
                    // Keeps the unclamped height for resetView.
                    mCoverOriginHeight = cover.getHeight();
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        private float mFirstPosition = 0;
                        private boolean mScaling = false;// 是否正在放大
                        private boolean needRefresh = false;
                        // Drag distance in pixels at which a refresh is armed, equal to the action
                        // bar height.
                        private int initLoadingPos = actionBarHeight;

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                case MotionEvent.ACTION_MOVE:
                                    // While not scaling and with the list at the top, the anchor
                                    // moves to the current y, so this event measures 0. When the
                                    // list is scrolled, break skips to performClick and returns
                                    // false, so the list scrolls normally.
                                    if (!mScaling) {
                                        if (scrollView.getScrollY() == 0) {
                                            mFirstPosition = event.getY();// 滚动到顶部时记录位置，否则正常返回
                                        } else {
                                            break;
                                        }
                                    }
                                    int distance = (int) (event.getY() - mFirstPosition);// 滚动距离
                                    // Worked bands with a 56px threshold: distance 0 or less hides
                                    // the indicator, distance 28 puts it at y=28 with alpha and
                                    // progress 0.5, and distance 112 pins it at 56 with progress
                                    // 2.0 and arms the refresh.
                                    if (distance <= 0) {
                                        resetRefreshView(false);
                                        needRefresh = false;
                                    } else if (distance < initLoadingPos) {
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setY(distance);
                                        float process = ((float) distance) / initLoadingPos;
                                        loadingView.setProgress(process);
                                        refreshLayout.setAlpha(process);
                                        needRefresh = false;
                                    } else {//触发刷新
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setY(initLoadingPos);
                                        float process = ((float) distance) / initLoadingPos;
                                        loadingView.setProgress(process);
                                        needRefresh = true;
                                    }
                                    // A 100px drag adds 60px to coverHeight. A negative value
                                    // consumes the event without resizing and without setting
                                    // mScaling.
                                    int distance2 = (int) ((event.getY() - mFirstPosition) * 0.6);// 滚动距离乘以一个系数
                                    if (distance2 < 0) {
                                        return true;
                                    }
                                    // 放大
                                    mScaling = true;
                                    ViewGroup.LayoutParams params = cover.getLayoutParams();
                                    params.height = coverHeight + distance2;
                                    cover.setLayoutParams(params);

                                    // 返回true，不会触发onClik事件
                                    return true;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    // Restores full opacity, which the below-threshold band may
                                    // have lowered.
                                    refreshLayout.setAlpha(1);
                                    if (mScaling) {
                                        // 恢复正常
                                        mScaling = false;
                                        // Animates from the stretched height back to coverHeight
                                        // over 400 ms, writing each frame into the same
                                        // LayoutParams object.
                                        loadingView.doRotateIn();
                                        ViewGroup.LayoutParams params2 = cover.getLayoutParams();
                                        ValueAnimator backAni = ValueAnimator.ofInt(params2.height, coverHeight);
                                        backAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(ValueAnimator ani) {
                                                int lend = (int) ani.getAnimatedValue();
                                                params2.height = lend;
                                                cover.setLayoutParams(params2);
                                            }
                                        });
                                        backAni.setDuration(400);
                                        backAni.start();
                                    }
                                    // needRefresh is cleared before posting, so the callback is
                                    // posted once per armed drag.
                                    if (needRefresh && pullToZoomRefreshListener != null) {
                                        needRefresh = false;
                                        getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                pullToZoomRefreshListener.onRefresh();
                                            }
                                        }, 500);
                                    } else {
                                        // A release short of the threshold hides the indicator at
                                        // once.
                                        resetRefreshView(false);
                                    }
                                    break;
                            }
                            // Reached only from the scrolled-list break and from up or cancel.
                            // Returning false lets the list handle these events too.
                            v.performClick();
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the indicator only if setPullToZoomHeaderView has run, then starts the base class
     * refreshing state either way.
     */
    public void autoRefreshView() {
        if (refreshLayout != null && loadingView != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        setRefreshing();
    }

    /**
     * Puts the indicator back at the action bar height. With isLoading true, hiding waits until
     * the loading view reports its rotation ended; otherwise it happens now.
     */
    public void resetRefreshView(final boolean isLoading) {
        refreshLayout.setY(DensityUtil.getActionBarHeight(getContext()));
        if (isLoading) {
            loadingView.rotateListener = new TrigleLoadingView.RotateEndListener() {
                @Override
                public void onRotateEnd() {
                    doResetRefreshView(isLoading);
                }
            };
        } else {
            doResetRefreshView(isLoading);
        }
    }

    /**
     * The loading case fades out over 200 ms before closing, and the other case closes with no
     * animation.
     */
    private void doResetRefreshView(final boolean isLoading) {
        if (isLoading) {
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    closeLoadingView();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            refreshLayout.startAnimation(animation);
        } else {
            closeLoadingView();
        }
    }

    /**
     * Clearing rotateListener stops a later rotation end from running another close.
     */
    private void closeLoadingView() {
        refreshLayout.setVisibility(View.GONE);
        loadingView.state = 1;
        loadingView.reset();
        loadingView.rotateListener = null;
    }

    private SnsListViewStatusChangeListener listener;

    public void setStatusChangeListener(SnsListViewStatusChangeListener listener) {
        this.listener = listener;
    }

    public SnsListview(Context context) {
        super(context);
        init();
    }

    public SnsListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SnsListview(Context context, Mode mode) {
        super(context, mode);
        init();
    }

    public SnsListview(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        init();
    }

    private void init() {
    }

    @Override
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        return createLoadingLayoutInternal(context, mode, attrs, false);
    }

    @Override
    protected LoadingLayout createLvLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        return createLoadingLayoutInternal(context, mode, attrs, true);
    }

    /**
     * Returns true only when add is false.
     */
    @Override
    protected boolean isLoadingViewEnabled(boolean add) {
        return !add;
    }

    private int mCoverOriginHeight;

    public View getCover() {
        return cover;
    }

    public void setCover(View cover) {
        this.cover = cover;
    }

    private View mTipsView;

    public void setmTipsView(View tipsView) {
        this.mTipsView = tipsView;
    }

    /**
     * Restores the first measured cover height, adding the tips view's measured height while it is
     * visible. Does nothing if no tips view was set.
     */
    public void resetView() {
        if (mTipsView != null) {
            if (mTipsView.getVisibility() == View.VISIBLE) {
                putCoverViewHeight(mCoverOriginHeight + mTipsView.getMeasuredHeight());
            } else {
                putCoverViewHeight(mCoverOriginHeight);
            }
        }
    }

    /**
     * Leaves coverHeight unchanged, so the next drag release still animates to the earlier rest
     * height.
     */
    protected void putCoverViewHeight(int value) {
        if (cover == null) {
            return;
        }
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        params.height = value;
        cover.setLayoutParams(params);
    }

    /**
     * Only a fixed positive height grows, and layout params are reapplied in either case. For
     * example, 300dp plus 80dp gives a 380dp layout height with a rest height clamped to 340dp.
     */
    public void addCoverViewHeight(int value) {
        if (cover == null) {
            return;
        }
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        if (params.height > 0) {
            params.height += value;
            coverHeight = getCoverHeight(params.height);
        }
        cover.setLayoutParams(params);
    }

    /**
     * Examples in dp equivalents: 150 gives 220, 260 stays 260, and 400 gives 340.
     */
    private int getCoverHeight(int value) {
        int result = value;
        result = Math.max(HEAD_MIN_HEIGHT, result);
        result = Math.min(HEAD_MAX_HEIGHT, result);
        return result;
    }

    @Override
    protected int getHeaderSize(boolean isRefresh) {
        if (isRefresh) {
            return super.getHeaderSize(isRefresh);
        } else {
            return 0;
        }
    }

    @Override
    protected void onPullToRefresh(int prevState, int curState) {
        super.onPullToRefresh(prevState, curState);
        if (listener != null) {
            listener.onPullToRefresh(getCurrentMode(), prevState, curState);
        }
    }

    @Override
    protected void onReleaseToRefresh() {
        super.onReleaseToRefresh();
        if (listener != null) {
            listener.onReleaseToRefresh(getCurrentMode());
        }
    }

    @Override
    protected void onRefreshing(boolean doScroll) {
        super.onRefreshing(doScroll);
        if (listener != null) {
            listener.onRefreshing(getCurrentMode());
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        if (listener != null) {
            listener.onReset(getCurrentMode());
        }
    }

    /**
     * Pull and release labels are cleared for every mode, and the refreshing label for every mode
     * except PULL_FROM_END. For PULL_FROM_START without omitArrow, the background header is
     * inserted at index 0 so it is drawn beneath the existing children.
     */
    private LoadingLayout createLoadingLayoutInternal(Context context, Mode mode, TypedArray attrs, boolean omitArrow) {
        LoadingLayout layout = super.createLoadingLayout(context, mode, attrs);
        layout.setPullLabel(null);
        layout.setReleaseLabel(null);
        switch (mode) {
            case PULL_FROM_END:
                break;
            case PULL_FROM_START:
            default:
                layout.setRefreshingLabel(null);
                break;
        }
        if (mode == Mode.PULL_FROM_START && !omitArrow) {
            View header = LayoutInflater.from(context).inflate(R.layout.plugin_sns_ptr_header, null);
            bkImageView = (ImageView) header.findViewById(R.id.plugin_sns_ptr_header_bk);
            layout.addView(header, 0);
        }
        return layout;
    }

    /**
     * Holds the background image from the most recently built start-mode header layout.
     */
    private ImageView bkImageView;

}
