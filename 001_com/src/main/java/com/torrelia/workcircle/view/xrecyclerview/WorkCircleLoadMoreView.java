package com.torrelia.workcircle.view.xrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrelia.app_work_circle.R;

/**
 * The row under the feed while more posts load: a spinner while loading, "没有更多了" at the end.
 */
public class WorkCircleLoadMoreView extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final ProgressBar progressBar;
    private final TextView tvStatus;

    public WorkCircleLoadMoreView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.xr_load_more, this);
        progressBar = findViewById(R.id.progress_bar);
        tvStatus = findViewById(R.id.tv_load_more_status);
        setState(STATE_COMPLETE);
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tvStatus.setText("正在加载...");
                break;
            case STATE_NOMORE:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tvStatus.setText("没有更多了");
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
    }
}
