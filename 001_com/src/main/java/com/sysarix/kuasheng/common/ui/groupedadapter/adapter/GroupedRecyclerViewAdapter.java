package com.sysarix.kuasheng.common.ui.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.common.ui.groupedadapter.holder.BaseViewHolder;
import com.sysarix.kuasheng.common.ui.groupedadapter.structure.GroupStructure;

import java.util.ArrayList;

/**
 * A RecyclerView adapter for a list of groups, each with an optional header, its children and an
 * optional footer. Subclasses give the counts, the layouts and the binding; positions in the list
 * are mapped back to (group, child).
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 0x7f0f0001;
    public static final int TYPE_FOOTER = 0x7f0f0002;
    public static final int TYPE_CHILD = 0x7f0f0003;

    protected Context mContext;
    /** The groups as last counted. */
    protected ArrayList<GroupStructure> mStructures = new ArrayList<>();
    protected OnHeaderClickListener mOnHeaderClickListener;
    protected OnFooterClickListener mOnFooterClickListener;
    protected OnChildClickListener mOnChildClickListener;
    private boolean structureChanged = true;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                structureChanged = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                structureChanged = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                structureChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                structureChanged = true;
            }
        });
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private void countStructures() {
        if (!structureChanged) {
            return;
        }
        mStructures.clear();
        int groups = getGroupCount();
        for (int i = 0; i < groups; i++) {
            mStructures.add(new GroupStructure(hasHeader(i), hasFooter(i), getChildrenCount(i)));
        }
        structureChanged = false;
    }

    @Override
    public int getItemCount() {
        countStructures();
        int count = 0;
        for (GroupStructure s : mStructures) {
            count += s.getCount();
        }
        return count;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for a list position. */
    public int judgeType(int position) {
        countStructures();
        int start = 0;
        for (GroupStructure s : mStructures) {
            if (s.hasHeader() && position == start) {
                return TYPE_HEADER;
            }
            int end = start + s.getCount();
            if (s.hasFooter() && position == end - 1) {
                return TYPE_FOOTER;
            }
            if (position < end) {
                return TYPE_CHILD;
            }
            start = end;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext == null ? parent.getContext() : mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        final int type = judgeType(position);
        final int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnHeaderClickListener != null) {
                    int group = getGroupPositionForPosition(holder.getLayoutPosition());
                    if (group >= 0 && group < mStructures.size()) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, group);
                    }
                }
            });
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnFooterClickListener != null) {
                    int group = getGroupPositionForPosition(holder.getLayoutPosition());
                    if (group >= 0 && group < mStructures.size()) {
                        mOnFooterClickListener.onFooterClick(GroupedRecyclerViewAdapter.this, holder, group);
                    }
                }
            });
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            int childPosition = getChildPositionForPosition(groupPosition, position);
            holder.itemView.setOnClickListener(v -> {
                if (mOnChildClickListener != null) {
                    int group = getGroupPositionForPosition(holder.getLayoutPosition());
                    int child = getChildPositionForPosition(group, holder.getLayoutPosition());
                    if (group >= 0 && group < mStructures.size() && child >= 0 && child < mStructures.get(group).getChildrenCount()) {
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group, child);
                    }
                }
            });
            onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }

    /** The group that a list position falls in, or -1. */
    public int getGroupPositionForPosition(int position) {
        countStructures();
        int start = 0;
        for (int i = 0; i < mStructures.size(); i++) {
            start += mStructures.get(i).getCount();
            if (position < start) {
                return i;
            }
        }
        return -1;
    }

    /** The child index within the group for a list position, or -1 if it is the header or footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        countStructures();
        if (groupPosition < 0 || groupPosition >= mStructures.size()) {
            return -1;
        }
        int start = 0;
        for (int i = 0; i < groupPosition; i++) {
            start += mStructures.get(i).getCount();
        }
        GroupStructure s = mStructures.get(groupPosition);
        int index = position - start - (s.hasHeader() ? 1 : 0);
        return index >= 0 && index < s.getChildrenCount() ? index : -1;
    }

    /** The list position of a group's first row. */
    public int getPositionForGroup(int groupPosition) {
        countStructures();
        int start = 0;
        for (int i = 0; i < groupPosition && i < mStructures.size(); i++) {
            start += mStructures.get(i).getCount();
        }
        return start;
    }

    /** All data changed: recount the groups and redraw. */
    public void notifyDataChanged() {
        structureChanged = true;
        notifyDataSetChanged();
    }

    /** One child of a group changed: rebind its row. */
    public void notifyChildChanged(int groupPosition, int childPosition) {
        countStructures();
        if (groupPosition < 0 || groupPosition >= mStructures.size()) {
            return;
        }
        GroupStructure s = mStructures.get(groupPosition);
        if (childPosition < 0 || childPosition >= s.getChildrenCount()) {
            return;
        }
        notifyItemChanged(getPositionForGroup(groupPosition) + (s.hasHeader() ? 1 : 0) + childPosition);
    }

    /** A group's children were added (e.g. it was expanded). */
    public void notifyChildrenInserted(int groupPosition) {
        int before = groupPosition < mStructures.size() ? mStructures.get(groupPosition).getChildrenCount() : 0;
        int start = getPositionForGroup(groupPosition) + (groupPosition < mStructures.size() && mStructures.get(groupPosition).hasHeader() ? 1 : 0);
        structureChanged = true;
        int after = getChildrenCount(groupPosition);
        if (after > before) {
            notifyItemRangeInserted(start + before, after - before);
        } else {
            notifyDataSetChanged();
        }
    }

    /** A group's children were removed (e.g. it was collapsed). */
    public void notifyChildrenRemoved(int groupPosition) {
        int before = groupPosition < mStructures.size() ? mStructures.get(groupPosition).getChildrenCount() : 0;
        int start = getPositionForGroup(groupPosition) + (groupPosition < mStructures.size() && mStructures.get(groupPosition).hasHeader() ? 1 : 0);
        structureChanged = true;
        if (before > 0) {
            notifyItemRangeRemoved(start, before);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        mOnFooterClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnFooterClickListener {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);

        /** The child's check box was ticked (e.g. to complete a to-do). */
        void onChildCheckboxClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
