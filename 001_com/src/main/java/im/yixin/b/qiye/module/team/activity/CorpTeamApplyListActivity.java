/*
 * Lists pending requests to join enterprise teams, page by page, and lets the user approve them.
 * Pages are fetched through FNHttpClient and arrive asynchronously in onReceiveRemote, which acts
 * only on the transaction stored in pendingTrans; each new request therefore replaces the one
 * whose reply is awaited. Approving from a row or from the detail screen first adds the applicant
 * through CorpTeamApplyApi and then sends agreeCorpTeamApply. A matching reply removes the row via
 * removeApply, which may pull in the next page. The adapter owns the item list, and both fetch
 * replies and removals edit it in place.
 */
package im.yixin.b.qiye.module.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torrelia.im.network.network.ResponseCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.orhanobut.logger.Logger;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.NetworkUtils;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.session.helper.ApplyNotifyHelper;
import im.yixin.b.qiye.module.team.adapter.CorpTeamApplyAdapter;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.helper.CorpTeamApplyApi;
import im.yixin.b.qiye.module.team.model.CorpTeamApplyModel;
import im.yixin.b.qiye.module.team.model.EnterpriseEmployeeModel;
import im.yixin.b.qiye.module.team.viewholder.CorpTeamApplyViewHolder;
import im.yixin.b.qiye.module.teamsns.widget.listview.PullToRefreshBase;
import im.yixin.b.qiye.module.teamsns.widget.listview.PullToRefreshListView;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.AgreeCorpTeamApplyReqInfo;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamApplyListReqInfo;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamApplyListResInfo;
import im.yixin.b.qiye.network.http.trans.AgreeCorpTeamApplyTrans;
import im.yixin.b.qiye.network.http.trans.FetchCorpTeamApplyListTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class CorpTeamApplyListActivity extends TActionBarActivity implements ViewHolderFactory, CorpTeamApplyAdapter.ApplyActionListener {
    /**
     * Page size for each fetch; a reply shorter than this marks the last page.
     */
    public static final int LIMIT_PAGE_SIZE = 20;
    /**
     * Passed to the detail screen so that onActivityResult can tell its result apart from others.
     */
    public static final int REQ_CODE_APPLY_DETAIL = 96; // 企业群入群申请

    private PullToRefreshListView listView;
    CorpTeamApplyAdapter adapter;
    private TextView emptyView;

    /**
     * Most recently started request; a reply that same() does not match with it is ignored.
     */
    FNHttpsTrans pendingTrans;
    // 为 true 时表示已加载到最后一页
    private boolean hasMore;

    public static void start(Context context) {
        // Clears the unread flag and dispatches the 3000/3035 event before opening, but only when
        // the flag was set, so repeated opens dispatch nothing.
        if (ApplyNotifyHelper.isCorpTeamApplyUnread()) {
            ApplyNotifyHelper.setCorpTeamApplyUnread(false);
            EventDispatcher.dispatch(3000, 3035, null);
        }
        Intent intent = new Intent(context, CorpTeamApplyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corp_team_apply_notify);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar abar = getSupportActionBar();
        // Builds a custom action-bar view holding a back icon placed 18 dp from its left edge; the
        // view itself sits at the right of the bar, vertically centred.
        LinearLayout mTitleLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nim_action_bar_custom_view, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(DensityUtil.dip2px(18f), 0, 0, 0);
        ImageView leftImageView = new ImageView(this);
        leftImageView.setImageResource(R.mipmap.icon_white_back);
        leftImageView.setBackgroundResource(R.drawable.nim_nim_action_bar_button_selector);
        mTitleLayout.addView(leftImageView, lp);
        abar.setDisplayShowCustomEnabled(true);
        abar.setDisplayShowTitleEnabled(true);
        abar.setCustomView(mTitleLayout, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        setToolbarTextEllipsizeInMiddle(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.kye_icon_back);
        listView = (PullToRefreshListView) findViewById(R.id.lv_apply);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                LoadingDialog.show(getContext(), "", true);
                pendingTrans = FNHttpClient.fetchCorpTeamApplyList(0, LIMIT_PAGE_SIZE, true, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                List<CorpTeamApplyModel> models = adapter.getItems();
                // Pull-up pages from the time of the last loaded item. With an empty list there is
                // no anchor, so nothing is requested and no dialog is shown.
                if (models.size() > 0) {
                    LoadingDialog.show(getContext(), "", true);
                    pendingTrans = FNHttpClient.fetchCorpTeamApplyList(models.get(models.size() -
                            1).getTime(), LIMIT_PAGE_SIZE, false, false);
                }
            }
        });
        listView.setEmptyView(emptyView);
        // The activity serves as both the view-holder factory and the action listener for the
        // rows.
        adapter = new CorpTeamApplyAdapter(this, new ArrayList<CorpTeamApplyModel>(), this);
        adapter.actionListener = this;
        listView.setAdapter(adapter);
        LoadingDialog.show(this, "", true);
        // The initial load is the same top-of-list request that pull-down sends.
        pendingTrans = FNHttpClient.fetchCorpTeamApplyList(0, LIMIT_PAGE_SIZE, true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen has already added the applicant, so only the approval itself is sent
        // here, and its 2157 reply removes the row. If the id extra is missing, 0 is sent.
        if (requestCode == REQ_CODE_APPLY_DETAIL && resultCode == RESULT_OK) {
            // 同意请求
            long applyId = data.getLongExtra(CorpTeamApplyDetailActivity.KEY_APPLYID, 0);
            pendingTrans = FNHttpClient.agreeCorpTeamApply(applyId);
        }
    }

    /**
     * Removes the first row whose id equals applyId and refreshes the list; an id that is not
     * present leaves the items unchanged but still notifies the adapter.
     */
    final void removeApply(long applyId) {
        List<CorpTeamApplyModel> models = adapter.getItems();
        int ii = -1;
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getId() == applyId) {
                ii = i;
                break;
            }
        }
        if (ii != -1) {
            models.remove(ii);
        }
        adapter.notifyDataSetChanged();

        int remainCount = models.size();
        CorpTeamApplyModel model = ApplyNotifyHelper.getLatestCorpTeamApply();
        // If the removed request was the one ApplyNotifyHelper keeps as the latest, the new first
        // row replaces it, or null when the list is now empty.
        if (model != null && applyId == model.getId()) {
            ApplyNotifyHelper.setLatestCorpTeamApply(remainCount > 0 ? models.get(0) : null);
        }
        // 本页还剩余的少于10条，自动分页
        if (!hasMore && remainCount > 0 && remainCount < 10) {
            // Example: with more pages left (hasMore false), removing one of 10 rows leaves 9, so
            // the next 20 are fetched from the time of row 9. A count of 0 is excluded because
            // there is no anchor row. No loading dialog is shown for this fetch.
            pendingTrans = FNHttpClient.fetchCorpTeamApplyList(models.get(remainCount - 1).getTime(), LIMIT_PAGE_SIZE, false, false);
        }
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        return CorpTeamApplyViewHolder.class;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public void onItemClick(CorpTeamApplyModel model) {
        // Opens the detail screen for a result, which onActivityResult handles.
        CorpTeamApplyDetailActivity.start(getContext(), model, REQ_CODE_APPLY_DETAIL);
    }

    @Override
    public void onAgreeApply(CorpTeamApplyModel model) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.showToast(getContext(), getString(R.string.net_broken2));
            return;
        }
        // The id is captured before the asynchronous call so that the callback can send the
        // approval for this exact request.
        long userId = model.getUserId();
        String teamId = String.valueOf(model.getTeamId());
        final Long aLong = model.getId();
        Contact applyContact = ContactsDataCache.getInstance().getContactByUid(String.valueOf(userId), true, true);
        // If the contact cannot be found, nothing is sent and no dialog is shown.
        if (applyContact != null) {
            EnterpriseEmployeeModel mode = new EnterpriseEmployeeModel();
            mode.addEnterpriseEmployee(applyContact.getJobNo());
            mode.setNetEnterpriseId(teamId);
            Logger.d((Object) ("zcs" + applyContact.getJobNo()));
            LoadingDialog.show(this, "", true);
            CorpTeamApplyApi.addEmployees(mode, new ResponseCallback() {
                @Override
                public void onResponse(Object data, int code, String msg) {
                    LoadingDialog.dismiss();
                    // Success here only adds the employee; the row disappears later, when the
                    // agree reply arrives in onReceiveRemote. Any other code shows the message and
                    // leaves the row in place.
                    if (code == 0) {
                        ToastUtil.showToast(AppGlobals.get(), "已通过申请");
                        pendingTrans = FNHttpClient.agreeCorpTeamApply(aLong);
                    } else {
                        ToastUtil.showToast(AppGlobals.get(), msg);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    LoadingDialog.dismiss();
                    ToastUtil.showToast(AppGlobals.get(), msg);
                }
            });
        }
    }

    @Override
    public void onReceiveRemote(Remote rmt) {
        switch (rmt.what) {
            case 2156:
                // For any matching page reply the dialog and the pull indicator are closed, but
                // the list changes only on success.
                FetchCorpTeamApplyListTrans trans = (FetchCorpTeamApplyListTrans) rmt.getObject();
                if (trans.same(pendingTrans)) {
                    LoadingDialog.dismiss();
                    listView.onRefreshComplete();
                    if (trans.isSuccess()) {
                        FetchCorpTeamApplyListReqInfo reqInfo = (FetchCorpTeamApplyListReqInfo) trans.getReqData();
                        FetchCorpTeamApplyListResInfo resInfo = (FetchCorpTeamApplyListResInfo) trans.getResData();
                        // Anchor 0 means a reload from the top, so old rows are dropped even if
                        // the reply carries no data.
                        if (reqInfo.getAnchor() == 0) {
                            adapter.getItems().clear();
                        }
                        List<CorpTeamApplyModel> models = resInfo.getData();
                        if (models != null) {
                            // Marks each applicant that the team member cache shows as in the
                            // team; the detail screen uses this flag to disable approval.
                            for (CorpTeamApplyModel model : models) {
                                TeamMember member = TeamDataCache.getInstance().getTeamMember(String.valueOf(model.getTeamId()), String.valueOf(model.getUserId()));
                                model.setIn((member != null && member.isInTeam()));
                            }
                            // Example: a reply of 15 rows sets this to true (last page), and a
                            // reply of 20 rows sets it to false.
                            hasMore = models.size() < LIMIT_PAGE_SIZE;
                            // A latest reply replaces the whole list; any other reply is appended
                            // after the current rows.
                            if (reqInfo.isLatest()) {
                                List<CorpTeamApplyModel> data = adapter.getItems();
                                data.clear();
                                data.addAll(0, models);

                            } else {
                                adapter.getItems().addAll(models);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A reply with no data is treated as the last page.
                            hasMore = true;
                        }
                        // On the last page only pull-down remains; otherwise pull-up is enabled as
                        // well.
                        if (hasMore) {
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }
                }
                break;
            case 2157:
                // Success removes the row at once. A 422 code shows the server message and removes
                // the row when the user acknowledges it. Any other failure shows a hint and keeps
                // the row.
                final AgreeCorpTeamApplyTrans agreeCorpTeamApplyTrans = (AgreeCorpTeamApplyTrans) rmt.getObject();
                if (agreeCorpTeamApplyTrans.same(pendingTrans)) {
                    LoadingDialog.dismiss();
                    listView.onRefreshComplete();
                    if (agreeCorpTeamApplyTrans.isSuccess()) {
                        ToastUtil.showToast(this, "已通过申请");
                        // The id comes from the request data the transaction carries, not from the
                        // response.
                        AgreeCorpTeamApplyReqInfo info = (AgreeCorpTeamApplyReqInfo) agreeCorpTeamApplyTrans.getReqData();
                        long applyId = info.getApplyId();
                        removeApply(applyId);
                    } else if (agreeCorpTeamApplyTrans.getResCode() == 422) {
                        ConfirmDialog.showSingleButtonDialog(getContext(), "", agreeCorpTeamApplyTrans.getResMsg(), "知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AgreeCorpTeamApplyReqInfo info = (AgreeCorpTeamApplyReqInfo) agreeCorpTeamApplyTrans.getReqData();
                                long applyId = info.getApplyId();
                                removeApply(applyId);
                            }
                        });
                    } else {
                        HttpResHintUtils.showHint(getContext(), agreeCorpTeamApplyTrans);
                    }
                }
                break;
        }
    }
}
