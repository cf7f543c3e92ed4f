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

    protected boolean mEnableAutoLoadMore = true;

    /** Whether reaching the end of the content loads more by itself (kept; this stand-in never scrolls). */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    protected boolean mEnableNestedScroll = true;

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        mEnableNestedScroll = enabled;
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

    protected float mHeaderMaxDragRate = 2.5f;
    protected com.scwang.smartrefresh.layout.api.RefreshHeader mRefreshHeader;
    protected com.scwang.smartrefresh.layout.api.RefreshFooter mRefreshFooter;
    protected com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    protected com.scwang.smartrefresh.layout.listener.OnLoadMoreListener mLoadMoreListener;
    protected boolean mRefreshing;
    protected boolean mLoading;

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(com.scwang.smartrefresh.layout.api.RefreshHeader header) {
        mRefreshHeader = header;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(com.scwang.smartrefresh.layout.api.RefreshFooter footer) {
        mRefreshFooter = footer;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /** Starts a refresh as a pull would: marks it running and calls the refresh listener. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) return false;
        mRefreshing = true;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull-up would: marks it running and calls the load-more listener. */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mLoading) return false;
        mLoading = true;
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh();
    }

    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }
}
