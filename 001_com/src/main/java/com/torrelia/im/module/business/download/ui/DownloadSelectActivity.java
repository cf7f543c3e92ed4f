/*
 * Shows the category titles from DownloadActivity as a four-column grid and returns the chosen
 * index. loadData reads the "current" and "titles" extras into the adapter. An item click returns
 * RESULT_OK with "select" set to the adapter's selectedPosition and closes the screen.
 */
package com.torrelia.im.module.business.download.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.download.adapter.DownloadSelectAdapter;
import com.sysarix.lib.util.ActivityHelper;

import java.util.ArrayList;

/**
 * 下载模块选择页面
 */

public class DownloadSelectActivity extends BaseActivity implements View.OnClickListener, DownloadSelectAdapter.DownloadSelectAdapterListener{

    private RecyclerView recyclerView;
    private ArrayList<String> titles = new ArrayList<>();

    private DownloadSelectAdapter adapter;

    private ImageView backButton;

    @Override
    public void findViews() {
        backButton = (ImageView) findViewById(R.id.iv_download_select_back);
        recyclerView = (RecyclerView) findViewById(R.id.rcv_download_select);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ActivityHelper.bind(this);
        // A vertical staggered grid with 4 columns; with 9 titles that gives rows of 4, 4 and 1.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DownloadSelectAdapter(DownloadSelectActivity.this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        backButton.setOnClickListener(this);
        // The adapter must already have been created in init, or this line throws
        // NullPointerException.
        adapter.listener = this;
    }

    @Override
    public void loadData() {
        int current = getIntent().getIntExtra("current",-1);
        titles = getIntent().getStringArrayListExtra("titles");
        adapter.titles = titles;
        // current is -1 if the extra is missing, which the adapter receives unchanged as its
        // selected position.
        adapter.selectedPosition = current;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_download_select_back) {
            finish();
        }
    }

    @Override
    public void onItemClickListener(int pos) {
        // The result is the adapter's selectedPosition, not the pos argument of the click.
        int selectedPosition = adapter.selectedPosition;
        // The result intent is the incoming intent with "select" added, so its "current" and
        // "titles" extras go back as well.
        setResult(RESULT_OK,getIntent().putExtra("select",selectedPosition));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setView() {
        return R.layout.activity_download_select;
    }
}
