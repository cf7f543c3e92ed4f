package com.torrelia.im.module.business.push.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrelia.im.module.business.push.bean.DistrictLevelBean;

import java.util.List;

/**
 * The districts of the address picker's current level, one row each; the one picked shows bold.
 */
public class DistrictAdapter extends BaseAdapter {
    private final Context context;
    public List<DistrictLevelBean.DistrictBean> data;
    private int level;

    public DistrictAdapter(Context context, List<DistrictLevelBean.DistrictBean> data) {
        this.context = context;
        this.data = data;
    }

    /** the districts of another level (province 1 ... street 5) */
    public void setData(List<DistrictLevelBean.DistrictBean> data, int level) {
        this.data = data;
        this.level = level;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView
                : (TextView) View.inflate(context, android.R.layout.simple_list_item_1, null);
        DistrictLevelBean.DistrictBean item = data.get(position);
        row.setText(item.getDistrictName());
        row.setTypeface(null, item.isChecked() ? Typeface.BOLD : Typeface.NORMAL);
        return row;
    }
}
