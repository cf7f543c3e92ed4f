package im.yixin.b.qiye.module.teamsns.widget.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout around one scrolling view (the refreshable view): pulled down at its start or up
 * at its end, past the loading strip's height, it refreshes and tells its listener; the owner ends
 * the refresh with {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected static final int STATE_RESET = 0;
    protected static final int STATE_PULL_TO_REFRESH = 1;
    protected static final int STATE_RELEASE_TO_REFRESH = 2;
    protected static final int STATE_REFRESHING = 8;
    protected static final int STATE_MANUAL_REFRESHING = 9;

    private Mode mode = Mode.PULL_FROM_START;

    private Mode currentMode = Mode.PULL_FROM_START;

    private AnimationStyle animationStyle = AnimationStyle.ROTATE;

    private int state = STATE_RESET;

    private T refreshableView;

    private LoadingLayout headerLayout;

    private LoadingLayout footerLayout;

    private OnRefreshListener<T> onRefreshListener;

    private OnRefreshListener2<T> onRefreshListener2;

    private int touchSlop;

    private float initialMotionY;

    private boolean isBeingDragged;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animationStyle) {
        super(context);
        this.mode = mode;
        this.animationStyle = animationStyle;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START, null);
        footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END, null);
        updateUIForMode();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        LoadingLayout layout = new LoadingLayout(context, mode);
        layout.setVisibility(View.GONE);
        return layout;
    }

    /**
     * Whether loading strips are shown: add is false for the strips around the refreshable view,
     * true for those a subclass puts inside it.
     */
    protected boolean isLoadingViewEnabled(boolean add) {
        return true;
    }

    private void updateUIForMode() {
        if (headerLayout.getParent() == this) {
            removeView(headerLayout);
        }
        if (footerLayout.getParent() == this) {
            removeView(footerLayout);
        }
        if (!isLoadingViewEnabled(false)) {
            return;
        }
        if (mode.showHeaderLoadingLayout()) {
            addView(headerLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mode.showFooterLoadingLayout()) {
            addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final AnimationStyle getAnimationStyle() {
        return animationStyle;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return state == STATE_REFRESHING || state == STATE_MANUAL_REFRESHING;
    }

    public final void setRefreshing() {
        if (!isRefreshing()) {
            currentMode = mode.showHeaderLoadingLayout() || !mode.showFooterLoadingLayout() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
            setState(STATE_MANUAL_REFRESHING);
        }
    }

    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(STATE_RESET);
        }
    }

    /**
     * The height a pull must pass to refresh: the strip's height at the pulled side.
     */
    protected int getHeaderSize(boolean isRefresh) {
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        int size = layout.getHeight();
        return size > 0 ? size : (int) (48 * getResources().getDisplayMetrics().density);
    }

    private LoadingLayout currentLayout() {
        return currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
    }

    private void setState(int newState) {
        int prevState = state;
        state = newState;
        switch (newState) {
            case STATE_RESET:
                onReset();
                break;
            case STATE_PULL_TO_REFRESH:
                onPullToRefresh(prevState, newState);
                break;
            case STATE_RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case STATE_REFRESHING:
            case STATE_MANUAL_REFRESHING:
                onRefreshing(newState == STATE_MANUAL_REFRESHING);
                callRefreshListener();
                break;
        }
    }

    private void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    protected void onPullToRefresh(int prevState, int curState) {
        LoadingLayout layout = currentLayout();
        layout.setVisibility(View.VISIBLE);
        layout.pullToRefresh();
    }

    protected void onReleaseToRefresh() {
        currentLayout().releaseToRefresh();
    }

    protected void onRefreshing(boolean doScroll) {
        LoadingLayout layout = currentLayout();
        layout.setVisibility(View.VISIBLE);
        layout.refreshing();
    }

    protected void onReset() {
        isBeingDragged = false;
        headerLayout.reset();
        headerLayout.setVisibility(View.GONE);
        footerLayout.reset();
        footerLayout.setVisibility(View.GONE);
    }

    private boolean pullable() {
        return isEnabled() && mode != Mode.DISABLED && mode != Mode.MANUAL_REFRESH_ONLY && !isRefreshing();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!pullable()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = event.getY();
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = event.getY() - initialMotionY;
                if (diff > touchSlop && mode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                    currentMode = Mode.PULL_FROM_START;
                    isBeingDragged = true;
                } else if (diff < -touchSlop && mode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                    currentMode = Mode.PULL_FROM_END;
                    isBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullable()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    float distance = Math.abs(event.getY() - initialMotionY);
                    if (distance >= getHeaderSize(false)) {
                        if (state != STATE_RELEASE_TO_REFRESH) {
                            setState(STATE_RELEASE_TO_REFRESH);
                        }
                    } else if (state != STATE_PULL_TO_REFRESH) {
                        setState(STATE_PULL_TO_REFRESH);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    setState(state == STATE_RELEASE_TO_REFRESH ? STATE_REFRESHING : STATE_RESET);
                    return true;
                }
                break;
        }
        return false;
    }
}
