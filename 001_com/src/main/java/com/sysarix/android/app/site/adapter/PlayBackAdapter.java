package com.sysarix.android.app.site.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.entity.MonitorBean;

import java.util.List;

/**
 * The cameras of a group on the playback screen, labelled as the vehicle channel list labels them:
 * the playing one in bold ("回放中"/"观看中", "已暂停" at the paused position), the others
 * "回放"/"观看"; offline ones greyed.
 */
public class PlayBackAdapter extends BaseAdapter {
    private final Context context;
    private final List<MonitorBean> datas;
    private final boolean isBack;
    private int pausedIndex = -1;

    public PlayBackAdapter(Context context, List<MonitorBean> datas, boolean isBack) {
        this.context = context;
        this.datas = datas;
        this.isBack = isBack;
    }

    /** The row shown as paused; -1 for none. */
    public void setPausedIndex(int index) {
        this.pausedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public MonitorBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_video_playback, parent, false);
        MonitorBean bean = getItem(position);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvPlayStatus = view.findViewById(R.id.tv_playStatus);
        view.findViewById(R.id.tv_feedback).setVisibility(View.GONE);
        view.findViewById(R.id.top_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tvTitle.setText(bean.getName());
        tvPlayStatus.setSelected(bean.isPlaying());
        if (bean.isPlaying()) {
            tvPlayStatus.setText(position == pausedIndex ? "已暂停" : (isBack ? "回放中" : "观看中"));
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvPlayStatus.setText(isBack ? "回放" : "观看");
            tvTitle.setTextColor(Color.parseColor("1".equals(bean.getIsOnline()) ? "#666666" : "#B0B3BF"));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        return view;
    }
}
