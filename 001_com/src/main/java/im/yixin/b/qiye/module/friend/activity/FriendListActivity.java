/*
 * Shows the friends of the employee number that AccountHelper supplies, as a list filled one page
 * at a time from the kuasheng.ksEmployeeFriend.search service. loadData makes the first request.
 * The two refreshLayout listeners set up in initEvent reset or advance the shared page counter,
 * then call loadFriends. loadFriends snapshots that counter and posts it with the page size. Its
 * callback adds the returned rows to friendList, the same list object the adapter was built on, so
 * notifyDataSetChanged is enough to redraw it. findViews must run before init and initEvent,
 * because they use the views it looks up.
 */
package im.yixin.b.qiye.module.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.a_2;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.ClickGuard;
import com.sysarix.lib.util.DensityUtil;
import com.sysarix.lib.widget.DividerDecoration;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.c.a;
import com.scwang.smartrefresh.layout.c.c_2;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.friend.adapter.FriendListAdapter;
import im.yixin.b.qiye.module.friend.model.FriendListModel;
import im.yixin.b.qiye.module.friend.model.FriendListRequestModel;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的好友列表
 */
public class FriendListActivity extends BaseActivity {

    private i refreshLayout;
    private RecyclerView listView;
    private FriendListAdapter adapter;

    /**
     * The mode only decides which refreshLayout completion call the callback makes, and MODE_INIT
     * makes neither. Every mode dismisses the loading dialog on both success and failure.
     */
    private final int MODE_INIT = 0;        // 初始化
    private final int MODE_REFRESH = 1;     // 刷新
    private final int MODE_LOAD_MORE = 2;   // 加载更多

    private List<FriendListModel.RowsBean> friendList = new ArrayList<>();
    /**
     * Page number, starting at 1, of the latest request. The listeners change it, a failed
     * load-more rolls it back, and each reply compares it with its own snapshot.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int setView() {
        return R.layout.activity_apply_friend_list;
    }

    @Override
    protected void findViews() {
        refreshLayout = (i) findViewById(R.id.refreshLayout);
        listView = (RecyclerView) findViewById(R.id.lv_apply);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        ActivityHelper.initStatusBar(this);
        ActivityHelper.setStatusBarColor(this, -1);
        initActionBar("我的好友", 0);

        adapter = new FriendListAdapter(friendList);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new DividerDecoration(this, DensityUtil.dp2px(16)));
        adapter.a(listView);
        adapter.c();
        listView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        // Takes the object that adapter.a returns for the position and, if it is not null, opens
        // ProfileCardActivity with its employee id.
        adapter.a_4 = new a_2.a() {
            @Override
            public final void a(a_2 adapter, int position) {
                FriendListModel.RowsBean model = (FriendListModel.RowsBean) adapter.a(position);
                if (model == null) return;

                ProfileCardActivity.start(FriendListActivity.this, model.getEmployeeId());
            }
        };

        //  下拉刷新
        refreshLayout.b(new c_2() {
            @Override
            public final void a_(i refreshLayout) {
                // Resetting to page 1 makes the reply clear friendList before adding rows, so a
                // refresh replaces the list instead of extending it.
                page = 1;
                loadFriends(MODE_REFRESH);
            }
        });

        refreshLayout.b(new a() {
            @Override
            public final void a(i refreshLayout) {
                // The counter moves before the request is sent, and onFailure moves it back so the
                // same page is asked for again next time.
                page += 1;
                loadFriends(MODE_LOAD_MORE);
            }
        });
    }

    @Override
    protected void loadData() {
        LoadingDialog.show(this, getString(R.string.more_loading), true);
        loadFriends(MODE_INIT);
    }

    private void loadFriends(final int mode) {

        String beEmployNumber = AccountHelper.getEmployeeNumber();
        // Snapshot for the stale check in the callback. For example, a refresh that resets page to
        // 1 while page 3 is loading makes the page-3 reply return early.
        final int mPage = page;
        int mPageSize = pageSize;
        com.torrelia.im.network.network.ResponseCallback callback = new com.torrelia.im.network.network.ResponseCallback() {
            @Override
            public final void onResponse(final Object data, int code, String msg) {
                LoadingDialog.dismiss();
                if (mode == MODE_REFRESH) {
                    refreshLayout.f(true);
                } else if (mode == MODE_LOAD_MORE) {
                    refreshLayout.e(true);
                }

                // A reply for a page other than the current one is outdated and leaves the list as it is.
                if (mPage != page) return;

                FriendListModel responseModel = (FriendListModel) data;
                // Branches on whether the reported page total has been reached. With a total of 3,
                // page 3 takes the first branch and page 2 the second.
                if (responseModel.getPageTotal() <= page) {
                    refreshLayout.d(true);
                    refreshLayout.q();
                } else {
                    refreshLayout.v();
                    refreshLayout.d(false);
                }

                if (page == 1) {
                    friendList.clear();
                }
                friendList.addAll(responseModel.getRows());
                adapter.notifyDataSetChanged();
            }

            @Override
            public final void onFailure(int code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.show(getApplication(), msg);

                if (mode == MODE_REFRESH) {
                    refreshLayout.f(false);
                } else if (mode == MODE_LOAD_MORE) {
                    refreshLayout.e(false);
                    // Undone only if no other request has moved page since. For example, page 2
                    // advanced to 3 and failed, so it returns to 2 and the next pull asks for 3
                    // again.
                    if (mPage == page) page -= 1;
                }
            }
        };

        FriendListRequestModel model = new FriendListRequestModel();
        // The AccountHelper number is sent as beEmployeeNumber, while employeeNumber is sent
        // explicitly as null.
        model.setBeEmployeeNumber(beEmployNumber);
        model.setEmployeeNumber(null);

        HashMap<String, Object> params = new HashMap<>();
        params.put("vo", model);
        params.put("page", mPage);
        params.put("pageSize", mPageSize);
        // Builds a POST with a JSON body of vo, page and pageSize, whose reply is parsed into a
        // FriendListModel and handed to callback.
        RequestBuilder builder = RequestBuilder.newBuilder();
        builder.method = "kuasheng.ksEmployeeFriend.search";
        builder = builder.post().params(params);
        builder.jsonBody = true;
        builder.responseType = ResponseType.RESULT_JAVA_BEAN;
        builder.responseClass = FriendListModel.class;
        builder.enqueue(callback);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The switch has only a default case, so no view id is handled after the fast-click check.
        if (ClickGuard.isFastClick())
            return;
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
