/*
 * ListView adapter for a drop-down of DropDownItem texts with one highlighted row. Each row is
 * inflated once and keeps its TextView in a ViewHolder stored as the view's tag. The selected
 * position is held in checkItemPosition. setCheckItem and setList change it and call
 * notifyDataSetChanged, which makes the list call getView again so fillValue restyles the rows.
 */
package com.sysarix.kuasheng.common.ui.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysarix.kuasheng.common.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表
 */
public class DropDownAdapter extends BaseAdapter {

    private List<DropDownItem> list = new ArrayList<>();
    private Context context;
    /**
     * 选中的position
     */
    private int checkItemPosition = 0;

    public DropDownAdapter(Context context) {
        this.context = context;
    }

    public DropDownAdapter(Context context, List<DropDownItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int checkItemPosition) {
        this.checkItemPosition = checkItemPosition;
        notifyDataSetChanged();
    }

    public List<DropDownItem> getList() {
        return list;
    }

    /**
     * Copies the given items into the adapter's own list instead of keeping the reference. When
     * the two-argument constructor was used, that list is the caller's and is changed in place.
     */
    public void setList(List<DropDownItem> list, int checkItemPosition) {
        this.list.clear();
        this.list.addAll(list);
        this.checkItemPosition = checkItemPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers read items through getList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A reused row already carries its ViewHolder as tag. A new row is inflated and tagged
        // once.
        if (convertView != null) {
            holder = (ViewHolder)convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getText());
        // A value of -1 skips the styling, so the row keeps whatever color and icon it had before.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                // The selected row gets the accent text color and the check icon on the right.
                // Other rows get gray text and no icons.
                holder.mText.setTextColor(Color.parseColor("#6760EF"));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources()
                    .getDrawable(R.mipmap.ic_dropdown_selected), null);
            } else {
                holder.mText.setTextColor(Color.parseColor("#666666"));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    static class ViewHolder {

        TextView mText;

        ViewHolder(View view) {
            mText = (TextView)view.findViewById(R.id.text);
        }
    }
}
