/*
 * Lists friend applications addressed to the current user, page by page, and lets the user approve
 * them in place or open them. loadApplyList is the single entry point for the first load,
 * pull-to-refresh and load-more. The shared page field decides which page is requested and whether
 * the result replaces or extends applyList, the list given to the adapter. Tapping a pending row
 * opens the confirm screen for a result, and tapping an accepted row opens the profile card. A
 * row's approve button sends the agree request directly and marks that row accepted, while a
 * confirmed approval on the other screen triggers a reload.
 */
package im.yixin.b.qiye.module.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.widget.refresh.ClassicsHeader;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.network.network.RequestBuilder;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.ClickGuard;
import com.sysarix.lib.util.DensityUtil;
import com.sysarix.lib.widget.DividerDecoration;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.c.c_2;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.friend.adapter.ApplyFriendAdapter;
import im.yixin.b.qiye.module.friend.model.ApplyFriendRequestModel;
import im.yixin.b.qiye.module.friend.model.ApplyListModel;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyFriendListActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    /**
     * LOAD_INITIAL skips the per-type refresh-layout calls and the page rollback; LOAD_REFRESH and
     * LOAD_MORE each have their own branch in both callbacks.
     */
    private final int LOAD_INITIAL = 0;
    private final int LOAD_REFRESH = 1;
    private final int LOAD_MORE = 2;
    private RecyclerView listView;
    ApplyFriendAdapter adapter;
    List<ApplyListModel.RowsBean> applyList = new ArrayList<>();

    /**
     * One-based page of the last request: refresh resets it to 1, load-more increments it before
     * calling, and a failed load-more decrements it again.
     */
    private int page = 1;

    private int pageSize = 10;

    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyFriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setView() {
        return R.layout.activity_apply_friend_list;
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        listView = findViewById(R.id.lv_apply);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityHelper.setStatusBarTransparent(this);
        ActivityHelper.setStatusBarColor(this, Color.WHITE);
        initActionBar("新的朋友", 0);

        // applyList is handed to the adapter, and the callbacks below change this list and then
        // call notifyDataSetChanged.
        adapter = new ApplyFriendAdapter(applyList);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new DividerDecoration(this,
                DensityUtil.dp2px(16.0F)));
        adapter.a(listView);
        adapter.c();
        listView.setAdapter(adapter);

        ClassicsHeader header = new ClassicsHeader(this);
        refreshLayout.a(header);
        refreshLayout.f();

        WatermarkHelper.show(listView, false, false, false);
    }

    @Override
    protected void initEvent() {
        adapter.a_4 = new com.chad.library.adapter.base.a_2.a() {
            @Override
            public void a(com.chad.library.adapter.base.a_2 adapter, int position) {
                ApplyListModel.RowsBean bean = (ApplyListModel.RowsBean) adapter.a(position);
                if (bean == null) return;
                // flexInt1 holds the acceptance state: 0 means pending and opens the confirm
                // screen, and any other value is treated as accepted.
                if (bean.getFlexInt1() == 0) {//未同意状态
                    ApplyFriendConfirmActivity.start(ApplyFriendListActivity.this, bean);
                } else {//已同意状态
                    ProfileCardActivity.start(ApplyFriendListActivity.this, bean.getEmployeeId());
                }
            }
        };
        adapter.approveListener = new ApplyFriendAdapter.OnApproveListener() {
            @Override
            public void onApproveClick(final int position) {
                // position indexes applyList directly, and the same index is used again in the
                // callback to mark the row.
                final ApplyListModel.RowsBean bean = applyList.get(position);
                LoadingDialog.show(ApplyFriendListActivity.this, getString(R.string.more_loading), true);
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", bean.getId());

                RequestBuilder builder = RequestBuilder.getInstance();
                builder.apiName = " kuasheng.ksEmployeeFriend.agree";
                RequestBuilder request = builder.build().params(params);
                request.loadingDialogEnabled = true;
                request.responseType = ResponseType.RESULT_STRING;
                request.execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object result, int statusCode, String msg) {
                        LoadingDialog.dismiss();
                        if (statusCode == 0) {
                            // As on the confirm screen, a successful agree is followed by a
                            // one-to-one text to the applicant so the chat starts with a message.
                            IMMessage message = MessageBuilder.createTextMessage(bean.getEmployeeId(), SessionTypeEnum.P2P, "我通过了您的好友申请，现在我们可以开始聊天了");
                            NIMClient.getService(MsgService.class).sendMessage(message, false);
                            // The row is updated locally to 1 instead of reloading, so a later
                            // click on it opens the profile card.
                            applyList.get(position).setFlexInt1(1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int error, String errorMsg) {
                        LoadingDialog.dismiss();
                        ToastUtil.show(getApplication(), errorMsg);
                    }
                });
            }
        };

        refreshLayout.a(new c_2() {
            @Override
            public void a_(i refreshlayout) {
                // Refresh restarts from page 1, which makes the response clear the old rows before
                // adding the new ones.
                page = 1;
                loadApplyList(LOAD_REFRESH);
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(i refreshlayout) {
                // The page is advanced before the request, and onFailure steps it back if the
                // request fails, so the next load-more asks for the same page; for example, page 2
                // becomes 3, the call fails, and page returns to 2.
                page++;
                loadApplyList(LOAD_MORE);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load shows the dialog here, and the response or failure callback dismisses it.
        LoadingDialog.show(this, getString(R.string.more_loading), true);
        loadApplyList(LOAD_INITIAL);
    }

    private void loadApplyList(final int loadType) {
        String employeeNumber = AccountHelper.getEmployeeNumber();
        int page = this.page;
        int pageSize = this.pageSize;

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object result, int statusCode, String msg) {
                LoadingDialog.dismiss();
                if (loadType == LOAD_REFRESH) {
                    refreshLayout.b(true);
                } else if (loadType == LOAD_MORE) {
                    refreshLayout.c(true);
                }
                ApplyListModel model = (ApplyListModel) result;
                // A pageTotal at or below the current page means no more pages: with pageTotal 3,
                // the response for page 3 takes the first branch, while page 2 takes the second.
                if (model.getPageTotal() <= ApplyFriendListActivity.this.page) {//整个列表加载完毕
                    refreshLayout.a(true);
                    refreshLayout.k();
                } else {
                    refreshLayout.g();
                    refreshLayout.a(false);
                }

                // Page 1 replaces the list; any later page is appended after the rows already
                // shown.
                if (ApplyFriendListActivity.this.page == 1)
                    applyList.clear();
                applyList.addAll(model.getRows());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                LoadingDialog.dismiss();
                ToastUtil.show(getApplication(), errorMsg);
                if (loadType == LOAD_REFRESH) {
                    refreshLayout.b(false);
                } else if (loadType == LOAD_MORE) {
                    refreshLayout.c(false);
                    // Undoes the increment made by the load-more listener.
                    ApplyFriendListActivity.this.page--;
                }
            }
        };

        ApplyFriendRequestModel dto = new ApplyFriendRequestModel();
        // The applicant number is left null and the current user's number fills beEmployeeNumber,
        // the same field ApplyFriendActivity uses for the person applied to, so the query filters
        // on this user as the receiving side.
        dto.setEmployeeNumber(null);
        dto.setBeEmployeeNumber(employeeNumber);
        HashMap<String, Object> params = new HashMap<>();
        params.put("vo", dto);
        params.put("page", page);
        params.put("pageSize", pageSize);
        RequestBuilder builder = RequestBuilder.getInstance();
        builder.apiName = "kuasheng.ksEmployeeFriendApply.search";
        RequestBuilder request = builder.build().params(params);
        request.loadingDialogEnabled = true;
        // The response is parsed into ApplyListModel, which the success callback casts result to.
        request.responseType = ResponseType.RESULT_JAVA_BEAN;
        request.responseClass = ApplyListModel.class;
        request.execute(callback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The confirm screen sets RESULT_OK only after a successful agree, so back presses and
        // failed attempts leave the list unchanged.
        if (requestCode == ApplyFriendConfirmActivity.APPLYAPPROVAL && resultCode == RESULT_OK) {
            //申请已通过，重新刷新列表
            refreshLayout.l();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
