package com.torrelia.workcircle.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header rows, footer rows and a load-more row: setAdapter wraps the given
 * adapter (getWrapAdapter) so that the item positions the adapter notifies are shifted past the
 * headers. When the list is scrolled to its end the loading listener's onLoadMore runs, until
 * loadMoreComplete; setNoMore(true) stops it.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOTER_BASE = 200000;
    private static final int TYPE_LOAD_MORE = 300000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View loadMoreView;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private RecyclerView.Adapter adapter;
    private boolean isNoMore = false;
    private boolean headDefaultVisible = true;
    public boolean isLoadingData = false;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setHeadDefaultVisible(boolean visible) {
        this.headDefaultVisible = visible;
        for (View v : headerViews) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setLoadMoreView(View view) {
        this.loadMoreView = view;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        setLoadMoreState(isNoMore ? WorkCircleLoadMoreView.STATE_NOMORE : WorkCircleLoadMoreView.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        setLoadMoreState(noMore ? WorkCircleLoadMoreView.STATE_NOMORE : WorkCircleLoadMoreView.STATE_COMPLETE);
    }

    private void setLoadMoreState(int state) {
        if (loadMoreView instanceof WorkCircleLoadMoreView) {
            ((WorkCircleLoadMoreView) loadMoreView).setState(state);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /**
     * The adapter that was set, without the header and footer rows.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public RecyclerView.Adapter getWrapAdapter() {
        return wrapAdapter;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || isNoMore || loadMoreView == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || wrapAdapter == null) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (layoutManager.getChildCount() > 0 && last >= wrapAdapter.getItemCount() - 1 - footerViews.size()
                && adapter != null && adapter.getItemCount() > 0) {
            isLoadingData = true;
            setLoadMoreState(WorkCircleLoadMoreView.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter inner;

        WrapAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size());
                }
            });
        }

        private int loadMoreCount() {
            return loadMoreView == null ? 0 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerViews.size();
            if (position < headers) {
                return TYPE_HEADER_BASE + position;
            }
            int innerCount = inner.getItemCount();
            if (position < headers + innerCount) {
                return inner.getItemViewType(position - headers);
            }
            int footerIndex = position - headers - innerCount;
            if (footerIndex < loadMoreCount()) {
                return TYPE_LOAD_MORE;
            }
            return TYPE_FOOTER_BASE + footerIndex - loadMoreCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new SimpleViewHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
            }
            if (viewType == TYPE_LOAD_MORE) {
                return new SimpleViewHolder(detach(loadMoreView));
            }
            if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
                return new SimpleViewHolder(detach(footerViews.get(viewType - TYPE_FOOTER_BASE)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int p = position - headerViews.size();
            if (p >= 0 && p < inner.getItemCount()) {
                inner.onBindViewHolder(holder, p);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int p = position - headerViews.size();
            if (p >= 0 && p < inner.getItemCount()) {
                inner.onBindViewHolder(holder, p, payloads);
            }
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + loadMoreCount() + footerViews.size();
        }
    }
}
