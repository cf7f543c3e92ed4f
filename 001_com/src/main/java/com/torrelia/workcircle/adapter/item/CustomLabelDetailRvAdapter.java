/*
 * Backs the label member list with a RecyclerView adapter that also serves as a SectionIndexer for
 * jumping by letter. setDataWithCharacters fills mDataList, appends one delete-type entry and
 * passes the list to the base class. Each row is drawn by ItemCustomLabelDetailView, which calls
 * back into onItemClick and onItemLongClick, and those forward to the listener given at
 * construction.
 */
package com.torrelia.workcircle.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember;
import com.torrelia.workcircle.listener.CustomLabelDetailRvAdapterListener;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.ui.adapter.AbstractComAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员列表
 */
public class CustomLabelDetailRvAdapter extends AbstractComAdapter<VisiblePersonnelLabelMember, CustomLabelDetailRvAdapter.ViewHolder> implements SectionIndexer {

    /**
     * Item types stored on VisiblePersonnelLabelMember; item views read them to pick a member row
     * or the delete row.
     */
    public static final int TYPE_MEMBER_ITEM = 0;
    public static final int TYPE_DELETE_ITEM = 1;

    private List<VisiblePersonnelLabelMember> mDataList = new ArrayList<>();
    /**
     * Section letters from the caller; null until setDataWithCharacters runs.
     */
    protected List<Character> mCharacters;
    private Context mContext;

    public CustomLabelDetailRvAdapter(Context ctx, CustomLabelDetailRvAdapterListener adapterListener) {
        this.mContext = ctx;
        this.adapterListener = adapterListener;
    }

    private CustomLabelDetailRvAdapterListener adapterListener;


    /**
     * The elements of data are copied into mDataList, but the characters list is kept as given.
     */
    public void setDataWithCharacters(List<VisiblePersonnelLabelMember> data, List<Character> characters) {
        mCharacters = characters;
        mDataList.clear();

        mDataList.addAll(data);
        // Always the last row, so 3 members give 4 rows with the delete entry at position 3.
        mDataList.add(new VisiblePersonnelLabelMember("","",TYPE_DELETE_ITEM));

        setDatas(mDataList);
    }


    @Override
    public Object[] getSections() {
        if (mCharacters != null) {
            return mCharacters.toArray(new Character[mCharacters.size()]);
        }
        return null;
    }


    /**
     * sectionIndex is compared with the uppercased first character of each sort string, so callers
     * pass a character code such as 'B' (66), not an index into getSections; no match gives -1.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getRealCount(); i++) {
            String sortStr = getItemData(i).getMSortStr();
            if (sortStr.length() > 0) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the raw first character code, not uppercased, or 0 when the sort string is null or
     * empty.
     */
    @Override
    public int getSectionForPosition(int position) {
        String sortStr = getItemData(position).getMSortStr();
        if (!TextUtils.isEmpty(sortStr) ) {
            return sortStr.charAt(0);
        }
        return 0;
    }


    @Override
    protected void onBindItemViewHolder(ViewHolder viewHolder, int position) {
        VisiblePersonnelLabelMember entity = getItemData(position);
        viewHolder.getView().bindData(position, entity, this);
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ItemCustomLabelDetailView view = new ItemCustomLabelDetailView(parent.getContext());
        return new ViewHolder(view);
    }

    /**
     * Every position reports the same type, so one holder kind serves member rows and the delete
     * row alike; the item view switches layout by itemType.
     */
    @Override
    public int getViewType(int position) {
        return TYPE_DELETE_ITEM;
    }

    /**
     * Reported as a delete request; the item view returns false for the delete row before this is
     * reached.
     */
    @Override
    public boolean onItemLongClick(View v, VisiblePersonnelLabelMember data, int position) {
        if (adapterListener != null){
            adapterListener.onDeleteBtnClick(v,data,position);
        }
        return super.onItemLongClick(v, data, position);
    }

    @Override
    public void onItemClick(View v, VisiblePersonnelLabelMember data, int position) {
        // Quick repeat taps are dropped for the listener only; the base handler still runs on each
        // tap.
        if (!ViewClickUtil.isFastDoubleClick(v)){
            if (adapterListener != null){
                adapterListener.onItemClick(v,data,position);
            }
        }
        super.onItemClick(v, data, position);
    }


    static class ViewHolder extends AbstractComAdapter.BaseViewHolder {

        ViewHolder(BaseItemView view) {
            super(view);
        }

    }

}
