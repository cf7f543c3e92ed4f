// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): the pull-to-refresh container.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds its content view like the real layout; the refresh and load-more switches and the drag
 * settings are kept, with no pull gesture behind them.
 */
public class SmartRefreshLayout extends FrameLayout implements com.scwang.smartrefresh.layout.api.RefreshLayout {

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mEnableOverScrollDrag = false;
    protected float mDragRate = .5f;
    protected int mReboundDuration = 300;
    protected com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider mScrollBoundaryDecider;
    protected com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener mOnMultiPurposeListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    public SmartRefreshLayout setScrollBoundaryDecider(com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider boundary) {
        mScrollBoundaryDecider = boundary;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }
}
