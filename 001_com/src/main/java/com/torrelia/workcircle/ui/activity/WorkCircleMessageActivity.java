/*
 * Shows the current user's work-circle notices (likes, comments, replies and new posts) in a
 * pull-to-refresh list, using the view model for every network call. The first load shows a
 * loading dialog, while a pull-to-refresh reloads without it; each success replaces the adapter
 * rows and posts an event that clears the push-message count. Tapping a row first asks the server
 * whether the post still exists, then opens the detail screen for a result; if that screen reports
 * a deletion, the row remembered in mActionPosition is removed. The title's right button confirms
 * through a dialog and then clears the list on the server and locally. A user-info observer is
 * registered in onCreate and unregistered in onDestroy, and it forces every visible row to rebind.
 */
package com.torrelia.workcircle.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.MomentManager;
import com.torrelia.workcircle.adapter.RVAdapter;
import com.torrelia.workcircle.bean.WorkCircleNotice;
import com.torrelia.workcircle.bean.WorkingCircleDynamics;
import com.torrelia.workcircle.data.net.req.CommunityReqInfo;
import com.torrelia.workcircle.event.WorkCircleClearPushMsgCount;
import com.torrelia.workcircle.manager.WorkCircleUserManager;
import com.torrelia.workcircle.ui.dialog.WorkCircleNormalDialog;
import com.torrelia.workcircle.ui.viewmode.WorkCircleMessageViewModel;
import com.torrelia.workcircle.utils.EmojiTextUtil;
import com.sysarix.kuasheng.common.kit.RequestCallback;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper;
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkCircleMessageActivity extends WorkCircleBaseActivity {
    private static final String TAG = WorkCircleMessageActivity.class.getSimpleName();
    /**
     * 点赞
     */
    private static final String WORK_CIRCLE_DIAN_ZAN = "1";
    /**
     * 评论
     */
    private static final String WORK_CIRCLE_PING_LUN = "2";
    /**
     * 回复
     */
    private static final String WORK_CIRCLE_REPLY = "3";

    /**
     * 新的动态
     */
    private static final String WORK_CIRCLE_PUBLISH = "4";
    /**
     * One instance serves list loading, existence checks and clearing for the whole life of the
     * activity.
     */
    private WorkCircleMessageViewModel viewModel = new WorkCircleMessageViewModel();

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Adapter position of the most recently tapped row, set in the item click listener before the
     * async existence check, and read back in onActivityResult to remove that row after a
     * deletion.
     */
    private int mActionPosition;

    private LinearLayout llEmptyRootView;

    private RVAdapter<WorkCircleNotice> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing true registers the observer; onDestroy passes false with the same observer
        // instance, so the two calls must stay paired.
        WorkCircleUserManager.INSTANCE.registerUserChange(userInfoObserver,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_circle_message;
    }

    @Override
    protected void initView() {
        setTitle("消息列表");
        initRightTitle1();
        llEmptyRootView = findViewById(R.id.ll_empty_root_view);
        refreshLayout = findViewById(R.id.refreshLayoutWorkCircleMessages);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(classicsHeader);
        // Goes through onRefresh to getListData(true), which skips the loading dialog and ends the
        // header animation when the request returns.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
        refreshLayout.setHeaderMaxDragRate(2f);
        // The full notice list arrives in one request, so only pull-to-refresh is enabled and
        // there is no paging.
        refreshLayout.setEnableLoadMore(false);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RVAdapter<WorkCircleNotice>(R.layout.activity_work_circle_message_item) {
            @Override
            protected void convert(ViewHolder holder, WorkCircleNotice data, int position) {
                // Holders are recycled, so initConvertView resets every optional view before it
                // fills in this notice.
                initConvertView(holder, data);
            }
        };
        recyclerView.setAdapter(adapter);
        // Watermarks the list here; the empty-state view gets its own watermark each time
        // initEmptyView shows it.
        WaterMarkHelper.INSTANCE.setWaterMark(recyclerView,ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_txt_color),ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_bg_color));

    }

    private void onRefresh() {
        getListData(true);
    }

    private void initRightTitle1() {
        rightTitle1.setText("清空");
        rightTitle1.setOnClickListener(view -> {
            WorkCircleNormalDialog dialog = new WorkCircleNormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.getTitleTv().setText("确定要清空列表吗？");
            dialog.setPositiveBtnContent(R.color.tab_select, "确认");
            dialog.setOkListener(view1 -> {
                // With no rows loaded, confirming only closes the dialog and sends no clear
                // request.
                if (adapter != null && adapter.getDataSize() > 0) {
                    clearNoticeList();
                }
                dialog.dismiss();
                ClickTracker.trackViewOnClick(view1);
            });
            ClickTracker.trackViewOnClick(view);
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((view, data, position) -> {
            //保护activity
            if (ViewClickUtil.isFastDoubleClick(view, 800)) {
                return;
            }
            // Saved before the request, because the detail result arrives later and has to know
            // which row to drop.
            mActionPosition = position;
            if (data != null){
                checkDynamicExist(data.getCommunityId());
            }
        });
    }

    @Override
    protected void initData() {
        getListData(false);
    }

    private void getListData(boolean isRefresh) {
        // Only the first load blocks with a dialog; a refresh relies on the pull header as its
        // progress indicator.
        if (!isRefresh) LoadingDialogHelper.showLoadingDialog(this,true,"加载中...");
        viewModel.getNoticeList(new RequestCallback<List<WorkCircleNotice>>() {
            @Override
            public void onSuccess(List<WorkCircleNotice> data) {
                LoadingDialogHelper.dismissLoadingDialog();
                // A null list leaves the current rows unchanged, while an empty list replaces them
                // and leads initEmptyView to show the empty state.
                if (data != null) {
                    adapter.replaceAll(data);
                }
                //清空消息数量
                EventBus.getDefault().post(new WorkCircleClearPushMsgCount(true));
                if (isRefresh)refreshLayout.finishRefresh();
                initEmptyView();
            }

            @Override
            public void onFailed(int code) {
                // Both the refresh header and the dialog are closed on failure, and the empty
                // state is re-evaluated against whatever rows are still loaded.
                if (isRefresh)refreshLayout.finishRefresh();
                LoadingDialogHelper.dismissLoadingDialog();
                initEmptyView();
            }

            @Override
            public void onException(Throwable e) {

            }
        });
    }

    private void checkDynamicExist(String communityId) {
        CommunityReqInfo communityReqInfo = new CommunityReqInfo();
        communityReqInfo.setCommunityId(communityId);
        viewModel.checkDynamicExist(communityReqInfo, new RequestCallback<WorkingCircleDynamics>() {
            @Override
            public void onSuccess(WorkingCircleDynamics data) {
                // A null result means there is no post to open, so the tap does nothing.
                if (data != null) {
                    toDetailActivity(data);
                }
            }

            @Override
            public void onFailed(int code) {
                // The failure code itself is shown to the user as the toast text.
                showToast(String.valueOf(code));
            }

            @Override
            public void onException(Throwable e) {

            }
        });
    }

    private void toDetailActivity(WorkingCircleDynamics dynamics) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(WorkCircleDetailActivity.INTENT_DATA, dynamics);
        // The request code is matched in onActivityResult to detect a deletion on the detail
        // screen.
        startActivityForResult(WorkCircleDetailActivity.class, bundle, WorkCircleDetailActivity.TO_DETAIL_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WorkCircleDetailActivity.TO_DETAIL_REQUEST) {
            if (data != null) {
                // A missing extra reads as false, so a result without "is_delete" leaves the list
                // unchanged.
                boolean isDelete = data.getBooleanExtra("is_delete", false);
                if (isDelete) {
                    adapter.remove(mActionPosition);
                    initEmptyView();
                }
            }
        }
    }

    private void initEmptyView() {
        // A non-empty list shows the list and the clear button; an empty one hides both and shows
        // the empty-state view instead, so an empty list cannot be cleared.
        if (adapter != null && adapter.getDataSize() > 0) {
            llEmptyRootView.setVisibility(View.GONE);
            rightTitle1.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            llEmptyRootView.setVisibility(View.VISIBLE);
            rightTitle1.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            WaterMarkHelper.INSTANCE.setWaterMark(llEmptyRootView,ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_txt_color),ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_bg_color));
        }
    }

    /**
     * 清空消息列表
     */
    private void clearNoticeList() {
        viewModel.clearNoticeList(new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                showToast("清空成功!");
                // Local rows are dropped only after the server confirms the clear.
                adapter.clear();
                initEmptyView();
            }

            @Override
            public void onFailed(int code) {
                showToast(String.valueOf(code));
                // The rows are kept on failure; this call only brings the empty state and clear
                // button in line with them.
                initEmptyView();
            }

            @Override
            public void onException(Throwable e) {

            }
        });
    }

    private void initConvertView(RVAdapter.ViewHolder holder, WorkCircleNotice bean) {
        MaskImageView ivHead = holder.getView(R.id.iv_head);
        // Resets to the default avatar first so a recycled holder does not show the previous
        // user's picture while loadIcon fetches this one.
        ivHead.setImageResource(com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default);
        MomentManager.loadIcon(ivHead, bean.getFromImUserId());

        ivHead.setOnClickListener(view -> {
            toProfileCardActivity(bean.getFromImUserId());
            ClickTracker.trackViewOnClick(view);
        });
        holder.setText(R.id.tv_name, bean.getName());
        TextView tvComment = holder.getView(R.id.tv_comment);
        // Every optional view is hidden and tvComment loses its icon and grey colour here; each
        // branch below then turns on only what its notice type needs.
        tvComment.setVisibility(View.GONE);
        tvComment.setCompoundDrawables(null,null,null,null);
        tvComment.setTextColor(getResources().getColor(R.color.color_03050D));
        TextView tvNameSub = holder.getView(R.id.tv_name_sub);
        tvNameSub.setVisibility(View.GONE);
        TextView tvToEmployee = holder.getView(R.id.tv_to_employee);
        tvToEmployee.setVisibility(View.GONE);
        TextView tvReplyContent = holder.getView(R.id.tv_reply_content);
        tvReplyContent.setVisibility(View.GONE);
        // A status of 0 overrides the type, so a deleted notice always shows the grey deleted text
        // and no icon, whatever its type.
        if (bean.getStatus() == 0) {
            tvComment.setText("该评论已删除");
            tvComment.setTextColor(getResources().getColor(R.color.work_circle_light_gray));
            tvComment.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getType(), WORK_CIRCLE_DIAN_ZAN)) {
            tvComment.setText("点赞了工作圈");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_work_circle_like_dark_blue1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvComment.setCompoundDrawables(drawable,null,null,null);
            tvComment.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getType(), WORK_CIRCLE_PING_LUN)) {
            tvReplyContent.setText(EmojiTextUtil.emojiText(bean.getComment()));
            tvReplyContent.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getType(), WORK_CIRCLE_REPLY)) {
            // When the reply targets the current account the text reads "replied to you" and
            // tvToEmployee stays hidden.
            if (TextUtils.equals(bean.getToEmployeeNumber(), MomentManager.getAppAccount())) {
                tvComment.setText("回复了你");
            } else {
                tvComment.setText("回复了");
                tvToEmployee.setText(bean.getToEmployeeName());
                tvToEmployee.setVisibility(View.VISIBLE);
            }
            // A reply shows the reply icon and the emoji-parsed comment in both cases above.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_work_circle_reply);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvComment.setCompoundDrawables(drawable,null,null,null);
            tvReplyContent.setText(EmojiTextUtil.emojiText(bean.getComment()));
            tvComment.setVisibility(View.VISIBLE);
            tvReplyContent.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getType(), WORK_CIRCLE_PUBLISH)) {
            // Only a new post shows tvNameSub.
            tvComment.setText("发布了一条新动态");
            tvNameSub.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.VISIBLE);
        } else {
            tvComment.setText("点赞了工作圈");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_work_circle_like_dark_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvComment.setCompoundDrawables(drawable,null,null,null);
            tvComment.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_time, bean.getDate());
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivContent = holder.getView(R.id.iv_content);
        // A null or empty picture shows the post's text; otherwise the image is shown in place of
        // the text.
        if (TextUtils.isEmpty(bean.getPic())) {
            tvContent.setText(bean.getContent());
            tvContent.setVisibility(View.VISIBLE);
            ivContent.setVisibility(View.GONE);
        } else {
            ivContent.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            // Tying the load to the activity lets Glide stop it with the activity's lifecycle.
            Glide.with(this).load(bean.getPic()).into(ivContent);
        }

    }

    private void toProfileCardActivity(long imUserId) {
        // An id of 0 is treated as no id, so it is logged and no profile screen is opened.
        if (imUserId == 0){
            KyLog.e(TAG, "imUserId is null", true);
            return;
        }
        MomentManager.jumpProfileCardActivity(this, imUserId);
        // Slides the profile screen in from the right while this screen stays in place.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
    }

    /**
     * Fires when a user's info changes and rebinds all rows, so names and avatars from
     * MomentManager are refreshed; the null checks skip the work if the views have not been
     * assigned yet.
     */
    private Observer<Long> userInfoObserver = userId -> {
        //对应的用户个人信息已经更新，告诉adapter刷新
        if (recyclerView != null){
            // Posting defers notifyDataSetChanged to the view's message queue, so it runs on the
            // UI thread after any pending layout.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in onCreate, so it no longer fires after the activity is
        // gone.
        WorkCircleUserManager.INSTANCE.registerUserChange(userInfoObserver,false);
    }

}
