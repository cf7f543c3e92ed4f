/*
 * RecyclerView adapter for AMap tips that shows each tip's name, with the current keyword
 * highlighted, above its district and address. The activity calls setKeyword on every text change,
 * then either setData or clear. setKeyword does not refresh the list by itself, so a new highlight
 * appears only after one of those calls notifies. A tapped row reports its position to the
 * OnClickItemListener.
 */
package com.sysarix.kuasheng.func.map.ui.locationselect;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.sysarix.kuasheng.func.map.R;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.ViewHolder> {
    private Context mContext;
    private OnClickItemListener mOnClickItemListener;
    private String                              keyword;
    /**
     * setData stores the caller's list reference, and clear empties that same list in place.
     */
    private List<Tip> data = new ArrayList<>();

    public LocationSearchAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location_send_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Tip tip = data.get(position);
        setName(holder.tv_name, tip.getName());
        holder.tv_address.setText(tip.getDistrict() + tip.getAddress());
        // The listener captures the position from bind time and calls the listener registered
        // through setOnItemClickListener.
        holder.rl_item.setOnClickListener(view -> {

            mOnClickItemListener.onClickItem(position);
            ClickTracker.trackViewOnClick(view);
        });

    }

    /**
     * Only the first, case-sensitive match of the keyword is coloured. For example, name "Central
     * Park" with keyword "Park" gives start 8 and a span from 8 to 12. A name without the keyword,
     * or an empty keyword, is shown as plain text.
     */
    private void setName(TextView title, String name) {
        if (title == null || name == null) return;
        if (keyword == null || keyword.length() <= 0) {
            //如果关键字不存在则不高亮
            title.setText(name);
            return;
        }
        //1、获取关键子的位置
        int start = name.indexOf(keyword);
        // Holds the keyword length, not an end index; the span ends at start + end.
        int end = keyword.length();

        if (start != -1) {
            SpannableString spanStr = new SpannableString(name);
            //2、设置高亮颜色
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, com.sysarix.kuasheng.common.ui.R.color.txt_purple));
            spanStr.setSpan(span, start, start + end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(spanStr);
        } else {
            title.setText(name);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView                         tv_name;
        TextView                         tv_address;
        LinearLayout rl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_list_name);
            tv_address = itemView.findViewById(R.id.tv_list_address);
            rl_item = itemView.findViewById(R.id.rl_item);

        }
    }


    /**
     * A null list keeps the old rows, but the list is still notified to redraw.
     */
    public void setData(List<Tip> data) {
        if (data != null) {
            this.data = data;
        }
        notifyDataSetChanged();
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Tip getItem(int position) {
        return data.get(position);
    }

    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();

    }
}
