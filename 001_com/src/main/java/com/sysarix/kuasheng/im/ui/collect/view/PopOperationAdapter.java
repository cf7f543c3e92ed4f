/*
 * Adapter for the popup's operation grid: each MenuItem becomes a new cell with its icon and
 * label, tinted dark when enabled and grey when disabled. getItem returns null, so callers read
 * menu items from their own list by position, as FloatPopMenu does.
 */
package com.sysarix.kuasheng.im.ui.collect.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem;
import com.sysarix.kuasheng.im.R;

import java.util.List;

/**
 * 气泡图标adapter
 */
public class PopOperationAdapter extends BaseAdapter {

    private Context context;
    private List<MenuItem> list;

    public PopOperationAdapter(Context context, List<MenuItem> list) {
        this.context = context;
        // The list is kept as passed, not copied, so notifyDataSetChanged picks up changes made to
        // that same list.
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItem menuItem = list.get(position);
        // A new cell is inflated on every call and convertView is never reused; it is inflated
        // without a parent, so the item layout's root params are dropped.
        convertView = LayoutInflater.from(context).inflate(R.layout.pop_operation_item, null);
        ImageView ivOperation = convertView.findViewById(R.id.iv_Operation);
        TextView tvOperation = convertView.findViewById(R.id.tv_Operation);
        ivOperation.setImageResource(menuItem.getItemResId());
        tvOperation.setText(menuItem.getItem());
        // The text and icon tint follow the item's enabled flag each time the cell is built.
        if (menuItem.isEnable()) {
            tvOperation.setTextColor(Color.parseColor("#1B2240"));
            ivOperation.setColorFilter(Color.parseColor("#1B2240"));
        } else {
            tvOperation.setTextColor(Color.parseColor("#777777"));
            ivOperation.setColorFilter(Color.parseColor("#777777"));
        }
        return convertView;
    }

}
