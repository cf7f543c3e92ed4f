/*
 * A RecyclerView adapter base that keeps a list of data items, with an optional header row at
 * position 0 and an optional footer row after the last item. getItemCount, getItemViewType and
 * onBindViewHolder all work out positions the same way: a header shifts the data by one, which
 * getRealPosition removes and getPositionInLayout adds back. The header and footer use the
 * reserved types TYPE_HEADER and TYPE_FOOTER, and every other row goes to the subclass's
 * getViewType, onCreateItemViewHolder and onBindItemViewHolder with a data index. The footer's
 * content follows footType, noMoreData and count. Item views extend BaseItemView, which inflates
 * its layout when built and gets its data through bindData.
 */
package com.sysarix.kuasheng.common.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * recycleview适配器的抽象类，子类只要实现相应方法，即可
 */
public abstract class AbstractComAdapter<Data, VH extends AbstractComAdapter.BaseViewHolder> extends RecyclerView.Adapter {

    public static final String TAG = "BaseComAdapter";
    /**
     * 最后的类型
     */
    public final static int TYPE_HEADER = Integer.MAX_VALUE;
    /**
     * The header and footer take the two highest int values, so a subclass's getViewType must
     * avoid them or its rows are created as header or footer holders.
     */
    public final static int TYPE_FOOTER = Integer.MAX_VALUE - 1;
    public final static int TYPE_LAST_DATA = Integer.MAX_VALUE - 2;

    /**
     * Set in onAttachedToRecyclerView; the scroll helpers use it, so they need the adapter to be
     * attached first.
     */
    private RecyclerView recyclerView;

    private List<Data> mDatas;

    /**
     * Read by footType 0 footers when they are bound, to choose between the loading view and the
     * no-more view.
     */
    private boolean noMoreData;

    private boolean hasFooterView;
    private boolean hasHeaderView;

    /**
     * footType picks the footer's content: 0 is loading or no-more, 1 is a tip built from count, 2
     * is a fixed search tip. count is used only by type 1.
     */
    private int footType = 0;
    private int count = 0;

    public AbstractComAdapter() {
        mDatas = new ArrayList<>();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Returns the live backing list itself; changing it directly skips the notify calls that the
     * mutators below make.
     */
    public List<Data> getmDatas() {
        return mDatas;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public boolean isHasFooterView() {
        return hasFooterView;
    }

    public boolean isHasHeaderView() {
        return hasHeaderView;
    }

    public void setHasFooterView(boolean hasFooterView) {
        // Nothing is notified when the flag is unchanged, so repeated calls never insert a second
        // footer row.
        if (this.hasFooterView != hasFooterView) {
            this.hasFooterView = hasFooterView;
            if (hasFooterView) {
                // Notifying after the flag flips makes getItemCount() - 1 the footer's index; on
                // removal getItemCount() is the slot the footer left.
                notifyItemInserted(getItemCount() - 1);
            } else {
                notifyItemRemoved(getItemCount());
            }
        }
    }

    /**
     * footType and count are stored even when footer visibility stays the same, and in that case
     * no notify is sent.
     */
    public void setHasFooterView(boolean hasFooterView, int footType, int count) {
        this.footType = footType;
        this.count = count;
        if (this.hasFooterView != hasFooterView) {
            this.hasFooterView = hasFooterView;
            if (hasFooterView) {
                notifyItemInserted(getItemCount() - 1);
            } else {
                notifyItemRemoved(getItemCount());
            }
        }
    }

    /**
     * Same as the three-argument form, but leaves count unchanged.
     */
    public void setHasFooterView(boolean hasFooterView, int footType) {
        this.footType = footType;
        if (this.hasFooterView != hasFooterView) {
            this.hasFooterView = hasFooterView;
            if (hasFooterView) {
                notifyItemInserted(getItemCount() - 1);
            } else {
                notifyItemRemoved(getItemCount());
            }
        }
    }

    public void smoothScrollToPosition(int position) {
        // recyclerView is null until onAttachedToRecyclerView has run.
        recyclerView.smoothScrollToPosition(position);
    }

    public void smoothScrollToBottom() {
        // Scrolls to adapter position 0, which is the header row when a header is shown.
        recyclerView.smoothScrollToPosition(0);
    }

    public void setHasHeaderView(boolean hasHeaderView) {
        if (this.hasHeaderView != hasHeaderView) {
            this.hasHeaderView = hasHeaderView;
            // A header shifts every row's position by one, so the whole set is refreshed instead
            // of a single insert being notified.
            notifyDataSetChanged();
        }
    }


    protected int getFooterLayoutResource() {
        return R.layout.layout_recycler_loading_footer;
    }

    protected int getHeaderLayoutResource() {
        return R.layout.layout_recycler_default_header;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The reserved types are checked first; every other viewType goes to the subclass
        // unchanged.
        if (viewType == TYPE_FOOTER) {
            return createFootViewHolder(parent);
        }
        if (viewType == TYPE_HEADER) {
            return createHeadViewHolder(parent);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    protected RecyclerView.ViewHolder createHeadViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the layout_ params on the XML root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(getHeaderLayoutResource(), null);
        return new HeaderViewHolder(view);
    }

    protected RecyclerView.ViewHolder createFootViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getFooterLayoutResource(), null);
        // Footer types 1 and 2 get explicit params instead: full width and 46dp high.
        if (footType == 1 || footType == 2) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, KyDisplayUtil.dp2px(46.0F));
            view.setLayoutParams(params);
        }
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Example with a header, a footer and 3 items: position 0 is the header, positions 1 to 3
        // are data indices 0 to 2, and position 4 is the footer.
        if (hasHeaderView && position == 0) {
            onbindViewHeadHolder(holder, getRealPosition(position));
        } else if (hasFooterView && position == getRealCount() + (hasHeaderView ? 1 : 0)) {
            onbindViewFooterHolder(holder, getRealPosition(position));
        } else {
            // The cast assumes onCreateItemViewHolder built every holder that is not a header or
            // footer.
            onBindItemViewHolder((VH) holder, getRealPosition(position));
        }
    }

    protected void onbindViewFooterHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KyLog.it("GOOD", "暂时不实现");
        // Assumes the holder came from createFootViewHolder; a subclass that replaces that method
        // must override this one too.
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        footerViewHolder.initData();
    }

    protected void onbindViewHeadHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KyLog.it("GOOD", "暂时不实现");
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for the scroll helpers.
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    // The header and footer span the whole grid row, and each data item takes one
                    // span.
                    return (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeaderView && position == 0) {
            return TYPE_HEADER;
        }
        if (hasFooterView && position == getRealCount() + (hasHeaderView ? 1 : 0)) {
            return TYPE_FOOTER;
        }

        // The subclass's getViewType gets a data index, not a layout position.
        return getViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with both a header and a footer gives 5.
        return getRealCount() + (hasFooterView ? 1 : 0) + (hasHeaderView ? 1 : 0) ;
    }

    public int getRealCount() {
        return this.mDatas.size();
    }

    @Nullable
    public Data getItemData(int index) {
        // An out-of-range index returns null instead of throwing. That includes -1, which
        // getRealPosition(0) gives when there is a header.
        if (index < 0 || index >= mDatas.size()) {
            return null;
        } else {
            return mDatas.get(index);
        }
    }

    @Nullable
    public Data getLastData() {
        // Null for an empty list.
        return mDatas == null || mDatas.isEmpty() ? null : mDatas.get(mDatas.size() - 1);
    }

    /**
     * header position
     */
    public final int getRealPosition(int position) {
        // Turns a layout position into a data index: with a header, position 1 gives index 0 and
        // the header itself gives -1.
        return position - (hasHeaderView ? 1 : 0);
    }

    public final int getPositionInLayout(int position) {
        // Turns a data index into a layout position, the reverse of getRealPosition: index 2 with
        // a header is position 3.
        return hasHeaderView ? position + 1 : position;
    }

    /**
     * 获取view type
     */
    public abstract int getViewType(int position);

    /**
     * 创建viewHolder
     */
    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定 item view 操作
     */
    protected abstract void onBindItemViewHolder(VH holder, int position);

    public void setDatas(List<? extends Data> datas) {
        // The list is cleared first, so a null argument leaves it empty.
        mDatas.clear();
        if (datas != null) {
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void appendDatas(List<? extends Data> datas) {
        // Null or empty input is ignored and sends no notify.
        if (datas != null && datas.size() > 0) {
            this.mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void appendDatas(int position, List<? extends Data> datas) {
        if (datas != null) {
            // position is a data index from 0 to size; any other value makes the list throw.
            this.mDatas.addAll(position, datas);
            notifyDataSetChanged();
        }
    }

    public void removeData(int position) {
        if (position >= 0 && position < mDatas.size()) {
            this.mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * The caller must notify the adapter itself.
     */
    public void removeDataNoNotify(int position) {
        if (position >= 0 && position < mDatas.size()) {
            this.mDatas.remove(position);
        }
    }

    public void removeData(Data data) {
        if (null != data) {
            // Removes only the first equal element; null sends nothing, but an element that isn't
            // in the list still triggers a full refresh.
            this.mDatas.remove(data);
            notifyDataSetChanged();
        }
    }

    public void removeDatas(List<? extends Data> datas) {
        if (datas != null) {
            // Removes every element equal to any entry in datas.
            this.mDatas.removeAll(datas);
            notifyDataSetChanged();
        }
    }

    public void appendData(Data data) {
        if (data != null) {
            this.mDatas.add(data);
            notifyDataSetChanged();
        }
    }

    public void appendData(int position, Data data) {
        if (data != null) {
            this.mDatas.add(position, data);
            notifyDataSetChanged();
        }
    }

    public void cleanDatas() {
        this.mDatas.clear();
        notifyDataSetChanged();
    }

    public void replaceData(int position, Data data) {
        if (data != null) {
            // Both steps need a valid data index; an out-of-range position makes the list throw
            // before anything is notified.
            this.mDatas.remove(position);
            this.mDatas.add(position, data);
            // position is passed as a data index, so it is mapped to its layout position.
            notifyItemChanged(getPositionInLayout(position));
        }
    }

    public void swapData(int srcPos, int destPos) {
        // No notify is sent, and an index outside the list makes Collections.swap throw.
        Collections.swap(this.mDatas, srcPos, destPos);
    }

    public int getItemIndex(Data data) {
        if (data != null) {
            // -1 when the item isn't in the list, the same as for null.
            return this.mDatas.indexOf(data);
        } else {
            return -1;
        }
    }

    /**
     * An empty hook for subclasses; nothing in this class calls it.
     */
    public void onItemClick(View itemView, Data topic, int position) {

    }

    public boolean onItemLongClick(View itemView, Data topic, int position) {
        return false;
    }


    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same object as the holder's itemView, kept with its BaseItemView type so getView
         * needs no cast.
         */
        private BaseItemView itemView;

        public BaseViewHolder(BaseItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public BaseItemView getView() {
            return itemView;
        }

    }


    /**
     * An item view that inflates its layout into itself when built. The type parameter View is a
     * binding type and hides android.view.View inside this class.
     */
    public abstract static class BaseItemView<View extends ViewDataBinding, Data, Adapter extends AbstractComAdapter> extends FrameLayout {
        protected View mBinding;

        protected Adapter adapter;
        protected Data data;
        protected int position;

        public BaseItemView(Context context) {
            this(context, null);
        }

        public BaseItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Runs from the constructor, so getLayout and hasChild run before the subclass's own
            // fields are set and must not depend on them.
            initView();
        }

        private void initView() {
            // With hasChild true the layout is inflated without data binding, so mBinding stays
            // null unless childBindingInit assigns it.
            if (hasChild()) {
                LayoutInflater.from(getContext()).inflate(getLayout(), this);
                childBindingInit();
            } else {
                // attachToParent is true, so the inflated root becomes a child of this
                // FrameLayout.
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, true);
            }
        }

        protected int getChildLayout() {
            return 0;
        }

        protected boolean hasChild() {
            return false;
        }

        protected abstract int getLayout();

        protected abstract void bindView();

        protected void childBindingInit() {
        }

        /**
         * The fields are set before bindView so the subclass reads the current position, data and
         * adapter.
         */
        public final void bindData(int position, Data data, Adapter adapter) {
            this.position = position;
            this.data = data;
            this.adapter = adapter;
            bindView();
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View view) {
            super(view);

        }

    }

    /**
     * Not static, so that it can read the adapter's footType, noMoreData and count.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private View loading;
        private View noMore;
        private TextView tvTip;

        FooterViewHolder(View view) {
            super(view);
            // The loading and no_more views are only looked up for footType 0, matching the only
            // branch that uses them; footTypes 1 and 2 show their tip in the no_more text.
            if (footType == 0) {
                loading = view.findViewById(R.id.loading);
                noMore = view.findViewById(R.id.no_more);
            } else {
                tvTip = view.findViewById(R.id.no_more);
            }
        }

        public void initData() {
            // footType 0 switches between the loading view and the no-more view according to
            // noMoreData.
            if (footType == 0) {
                if (noMoreData) {
                    loading.setVisibility(View.GONE);
                    noMore.setVisibility(View.VISIBLE);
                } else {
                    loading.setVisibility(View.VISIBLE);
                    noMore.setVisibility(View.GONE);
                }
            } else if (footType == 1) {
                // When count equals Integer.MAX_VALUE the text is not set, so the tip keeps
                // whatever it already shows.
                if (count != Integer.MAX_VALUE) {
                    tvTip.setText(String.format("出于信息安全，列表仅展示%s名群成员", count));
                }
            } else if (footType == 2) {
                // A fixed tip text; count is not used.
                tvTip.setText("请输入更精准的关键词进行搜索");
            }
        }
    }
}
