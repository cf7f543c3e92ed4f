/*
 * RecyclerView adapter for AMap POI items that shows each item's title and snippet and marks the
 * row at mIndexTag with a check icon. An item given through setUserPoiItem is inserted at the
 * front of each list passed to setData. setData also resets the selection to the first row and
 * refreshes only when isSame is true. Taps report their position to the listener, and the caller
 * decides whether to move the check with setIndexTag.
 */
package com.sysarix.kuasheng.func.map.ui.locationselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.sysarix.kuasheng.func.map.R;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectAdapter extends RecyclerView.Adapter<LocationSelectAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Position of the checked row; it starts at 0, setData resets it to 0, and setIndexTag changes
     * it and redraws.
     */
    private int mIndexTag = 0;
    private OnClickItemListener mOnClickItemListener;
    private PoiItem mUserPoiItem;
    private List<PoiItem> data = new ArrayList<>();

    public LocationSelectAdapter(Context context) {
        this.mContext = context;
    }

    public int getIndexTag() {
        return mIndexTag;
    }

    public void setIndexTag(int index) {
        this.mIndexTag = index;
        notifyDataSetChanged();
    }
    public void setUserPoiItem(PoiItem userPoiItem) {
        mUserPoiItem = userPoiItem;
    }

    public void setOnItemClickLinstener(OnClickItemListener onItemClickLinstener) {
        this.mOnClickItemListener = onItemClickLinstener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location_send, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        PoiItem poiItem = data.get(position);
        holder.tv_name.setText(poiItem.getTitle());
        holder.tv_address.setText(poiItem.getSnippet());
        // INVISIBLE keeps the icon's space, so unchecked rows keep the same layout as the checked
        // one.
        holder.iv_choose.setVisibility(mIndexTag == position ? View.VISIBLE : View.INVISIBLE);
        holder.rl_item.setOnClickListener(v -> {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClickItem(position);
            }
            ClickTracker.trackViewOnClick(v);
        });



    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView                        iv_choose;
        TextView                         tv_name;
        TextView                         tv_address;
        LinearLayout rl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_choose = itemView.findViewById(R.id.iv_choose);
            tv_name = itemView.findViewById(R.id.tv_list_name);
            tv_address = itemView.findViewById(R.id.tv_list_address);
            rl_item = itemView.findViewById(R.id.rl_item);

        }
    }

    /**
     * 设置数据
     *
     * @param data   数据
     * @param isSame 是否立即刷新列表
     */
    public void setData(List<PoiItem> data, boolean isSame) {
        // The user item is inserted into the caller's own list, which changes that list.
        // setUserPoiItem must be called first for it to be included. For example, 3 POIs become 4
        // rows with the user item at position 0, checked.
        if (mUserPoiItem != null && data != null) {
            data.add(0, mUserPoiItem);
        }
        if (data != null) {
            this.data = data;
        }

        // When isSame is false, no notification is sent here, yet mIndexTag is still reset to 0.
        if (isSame) {
            notifyDataSetChanged();
        }
        mIndexTag = 0;
    }

    public PoiItem getItem(int position) {
        return data.get(position);
    }

    /**
     * Has the same single-method shape as OnClickItemListener, which is the type
     * setOnItemClickLinstener accepts.
     */
    public interface onItemClick {
        void onClickItem(int position);
    }
}
