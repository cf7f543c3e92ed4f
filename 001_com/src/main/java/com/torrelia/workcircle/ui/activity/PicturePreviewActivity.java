/*
 * Shows a swipeable pager of images passed in by the caller, with a page counter, a title bar that
 * toggles on tap, and optional deletion. The base class calls initView, initListener and initData
 * in that order, and this class depends on it: the adapter is built before listeners are attached
 * to it and before data is loaded into it. currPosition drives both the counter and which image a
 * delete removes.
 */
package com.torrelia.workcircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.adapter.PicturePreviewAdapter;
import com.torrelia.workcircle.ui.dialog.PromptDialog;
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 图片预览页面
 */
public class PicturePreviewActivity extends WorkCircleBaseActivity {
    public static final String PICTURE_PREVIEW_DATA = "picture_preview_data";
    public static final String PICTURE_PREVIEW_POSITION = "picture_preview_position";
    public static final String IS_SHOW_DELETE = "is_show_delete";

    private RelativeLayout relTitle;
    private ImageView ivBack;
    private ImageView ivDelete;
    private TextView tvTotal;
    private ViewPager viewPager;

    private int titleHeight;

    private PicturePreviewAdapter adapter;
    private List<String> datas = new ArrayList<>();
    private List<Integer> deleteItems = new ArrayList<>();
    private int currPosition;
    private boolean isHide;
    private boolean isShowDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_circle_picture_preview;
    }

    @Override
    protected boolean titleBarVisible() {
        return false;
    }

    @Override
    protected void initView() {
        // The delete icon is shown unless the caller passes false; it is made INVISIBLE rather
        // than GONE, so it still takes up its space in the title row.
        isShowDelete = getIntent().getBooleanExtra(IS_SHOW_DELETE, true);

        relTitle = findViewById(R.id.rel_title);
        ivBack = findViewById(R.id.iv_back);
        ivDelete = findViewById(R.id.iv_delete);
        if (!isShowDelete) {
            ivDelete.setVisibility(View.INVISIBLE);
        }
        tvTotal = findViewById(R.id.tv_total);
        viewPager = findViewById(R.id.view_pager);
        adapter = new PicturePreviewAdapter(this);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> {
            onBackPressed();
            ClickTracker.trackViewOnClick(v);
        });
        ivDelete.setOnClickListener(v -> {
            showDeleteDialog();
            ClickTracker.trackViewOnClick(v);
        });
        adapter.setOnViewTapListener((view, x, y) -> titleAnim());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracking swipes here keeps the counter and the delete target on the visible
                // page.
                currPosition = position;
                showTotal(currPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        datas = getIntent().getStringArrayListExtra(PICTURE_PREVIEW_DATA);
        currPosition = getIntent().getIntExtra(PICTURE_PREVIEW_POSITION, 0);

        adapter.addAll(datas);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currPosition);
        showTotal(currPosition);
    }

    /**
     * 标题栏展示隐藏动画
     */
    private void titleAnim() {
        // Example: with titleHeight 120 and the bar showing (isHide false), the bar slides from 0
        // to -120, off the top; the next tap moves it from -120 back to 0. fillAfter holds the end
        // position.
        int fromY = isHide ? -titleHeight : 0;
        int toY = isHide ? 0 : -titleHeight;
        TranslateAnimation anim = new TranslateAnimation(0, 0, fromY, toY);
        anim.setDuration(200);
        anim.setFillEnabled(true);
        anim.setFillAfter(true);
        relTitle.startAnimation(anim);
        // isHide is flipped last, so the status bar color and both offsets are chosen from the old
        // state.
        StatusBarUtil.setColor(this, isHide ? getResources().getColor(R.color.default_background_color) : Color.BLACK, 0);
        isHide = !isHide;
    }

    /**
     * 展示图片数量
     *
     * @param position
     */
    private void showTotal(int position) {
        tvTotal.setText((position + 1) + "/" + datas.size());
    }

    /**
     * 删除提示框
     */
    private void showDeleteDialog() {
        PromptDialog deleteDialog = new PromptDialog(this);
        deleteDialog.setTitle("提示");
        deleteDialog.setContent("要删除这张照片吗？");
        deleteDialog.setRightBtnText("确定");
        deleteDialog.setRightBtnTextColor(Color.parseColor("#576B95"));
        deleteDialog.setOnBtnClickListener(v -> {
            // The index is taken before removal, so deleteItems holds positions in the list as it
            // stood at each deletion; deleting the middle of [a, b, c] twice records [1, 1].
            int deletedPosition = currPosition;
            datas.remove(deletedPosition);
            adapter.notifyDataSetChanged();
            deleteDialog.dismiss();
            deleteItems.add(deletedPosition);
            if (datas.size() == 0) {
                onBackPressed();
            } else {
                // The selection keeps its index, or moves back one if the last item was removed:
                // deleting index 2 of three leaves two items, and the counter reads 2/2.
                currPosition = Math.min(deletedPosition, datas.size() - 1);
                showTotal(currPosition);
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && titleHeight == 0) {
            // The height is read on the first window focus because the view has not been measured
            // before then; a tap before that animates over zero distance.
            titleHeight = relTitle.getHeight();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The cast works because deleteItems is created as an ArrayList; RESULT_OK is returned
        // even when nothing was deleted, and the list is then empty.
        intent.putIntegerArrayListExtra("delete_list", (ArrayList<Integer>) deleteItems);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
