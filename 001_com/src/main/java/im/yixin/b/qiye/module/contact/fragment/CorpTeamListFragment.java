/*
 * Lists corporate teams from an ICorpTeamProvider in two sections, joined and not joined, each
 * headed by a label row. refreshData rebuilds the adapter's item list in place; item types 0 and 1
 * are labels, 2 is a joined team and 3 is any other team, and viewHolderAtPosition maps them to
 * two holder classes. A click either opens a team session, sends an HTTP enter request or opens
 * the join screen. onReceiveRemote handles HTTP results by action code, finishing the enter flow
 * and refreshing the list. The provider must be set before onActivityCreated for the first build
 * to show data.
 */
package im.yixin.b.qiye.module.contact.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.IntCompareUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.CorpTeamMemberTableHelper;
import im.yixin.b.qiye.module.contact.activity.JoinCorpTeamActivity;
import im.yixin.b.qiye.module.contact.adapter.CorpTeamAdapter;
import im.yixin.b.qiye.module.contact.model.CorpTeamItem;
import im.yixin.b.qiye.module.contact.model.CorpTeamMemberModel;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;
import im.yixin.b.qiye.module.contact.viewholder.CorpTeamLabelViewHolder;
import im.yixin.b.qiye.module.contact.viewholder.CorpTeamViewHolder;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.EnterCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.trans.EnterCorpTeamTrans;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CorpTeamListFragment extends TFragment implements ViewHolderFactory {

    protected ListView lvTeams;

    protected TextView tvNoTeamHint;

    private ImageView ivBg;

    private CorpTeamAdapter mAdapter;

    private RelativeLayout llNoTeam;

    /**
     * Holds the latest enter-team request so onReceiveRemote can match its result; a newer click
     * replaces it, and results of earlier requests are then ignored.
     */
    protected FNHttpsTrans mFNHttpsTrans;
    /**
     * Set by the watermark layout callback; action 2009 results matching it redraw the watermark.
     */
    protected HttpTrans mFetchContactHttpTrans;//获取个人名片信息
    private OnTeamChangeListener mOnTeamChangeListener;
    private ICorpTeamProvider mICorpTeamProvider;

    /**
     * Creates the fragment with an empty argument bundle; the provider and listener are attached
     * through the setters afterwards.
     */
    public static CorpTeamListFragment newInstance() {
        Bundle bundle = new Bundle();
        CorpTeamListFragment fragment = new CorpTeamListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnTeamChangeListener(OnTeamChangeListener listener) {
        mOnTeamChangeListener = listener;
    }

    /**
     * refreshData does nothing while this is null, so set it before the activity is created or
     * call refreshData again afterwards.
     */
    public void setICorpTeamProvider(ICorpTeamProvider provider) {
        mICorpTeamProvider = provider;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_corp_team_list, container, false);
    }

    /**
     * Lookup, listeners and loading happen here because findViews reads getView(), which is only
     * set once onCreateView has returned.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        setViewListeners();
        initViews();
    }

    private void initViews() {

        tvNoTeamHint.setText(getNoTeamHint());
        // The no-team layout replaces the list whenever the adapter is empty, including when no
        // provider is set.
        lvTeams.setEmptyView(llNoTeam);
        // Starts with an empty list; refreshData edits the list returned by getItems and then
        // notifies the adapter.
        mAdapter = new CorpTeamAdapter(getActivity(), new ArrayList<CorpTeamItem>(), this);
        lvTeams.setAdapter(mAdapter);

        refreshData();

        // The listener gets the count once, right after the first refresh; later refreshes do not
        // notify it.
        if (mOnTeamChangeListener != null) {
            mOnTeamChangeListener.onTeamChange(mAdapter.getCount());
        }

        // Waits for ivBg's first layout, then removes itself so the watermark is requested only
        // once. The returned request is kept for matching action 2009.
        ivBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mFetchContactHttpTrans = WatermarkHelper.show(ivBg, true, false, false);
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Clears and rebuilds every row from the provider, and is skipped entirely when the provider
     * or adapter is null. If getCorpTeams returns null or an empty list, the rows stay cleared and
     * the empty view shows, even if joined teams exist.
     */
    public void refreshData() {

        if (mICorpTeamProvider != null && mAdapter != null) {
            List<CorpTeamItem> items = mAdapter.getItems();
            items.clear();

            List<CorpTeamModel> teams = mICorpTeamProvider.getCorpTeams();

            if (teams != null && teams.size() > 0) {
                // 已加入的企业群
                List<CorpTeamModel> joinedTeams = mICorpTeamProvider.getJoinedCorpTeams();
                if (joinedTeams != null) {
                    // removeAll uses equals and modifies the returned list in place, leaving only
                    // unjoined teams for the second section.
                    teams.removeAll(joinedTeams);
                }

                if (joinedTeams != null && joinedTeams.size() > 0) {
                    // 已加入分组的标题
                    items.add(new CorpTeamItem() {
                        @Override
                        public int getType() {
                            return 0;
                        }

                        @Override
                        public long getId() {
                            return 0;
                        }

                        @Override
                        public String getName() {
                            return "已加入的企业群";
                        }

                        @Override
                        public String getDesc() {
                            return null;
                        }

                        @Override
                        public int getCount() {
                            return 0;
                        }
                    });

                    // 按加队时间降序排列
                    Collections.sort(joinedTeams, new Comparator<CorpTeamModel>() {
                        @Override
                        public int compare(CorpTeamModel o1, CorpTeamModel o2) {
                            // Negating IntCompareUtil.compare reverses its order; the sort
                            // reorders joinedTeams in place.
                            return 0 - IntCompareUtil.compare(o1.getEnterTime(), o2.getEnterTime());
                        }
                    });

                    // 显示已加入的企业群
                    for (final CorpTeamModel team : joinedTeams) {
                        // Each joined team becomes a type 2 row. The anonymous item reads the
                        // model when the adapter asks, not when the row is built.
                        items.add(new CorpTeamItem() {
                            @Override
                            public int getType() {
                                return 2;
                            }

                            @Override
                            public long getId() {
                                return team.getId();
                            }

                            @Override
                            public String getName() {
                                return team.getName();
                            }

                            @Override
                            public String getDesc() {
                                return team.getDesc();
                            }

                            @Override
                            public int getCount() {
                                // Prefers the live member count from TeamDataCache. If the team is
                                // not cached, it falls back to authMemberNum plus fixedMemberNum,
                                // e.g. 12 + 3 gives 15.
                                Team data = TeamDataCache.getInstance().getTeamById(String.valueOf(team.getId()));
                                if (data != null) {
                                    return data.getMemberCount();
                                }
                                return team.getAuthMemberNum() + team.getFixedMemberNum();
                            }
                        });
                    }
                }

                // teams now holds only unjoined teams, so this section appears only when at least
                // one remains.
                if (teams.size() > 0) {
                    // 显示未加入的企业群
                    items.add(new CorpTeamItem() {
                        @Override
                        public int getType() {
                            return 1;
                        }

                        @Override
                        public long getId() {
                            return 0;
                        }

                        @Override
                        public String getName() {
                            return "未加入的企业群";
                        }

                        @Override
                        public String getDesc() {
                            return null;
                        }

                        @Override
                        public int getCount() {
                            return 0;
                        }
                    });

                    // 按创建时间降序排序
                    Collections.sort(teams, new Comparator<CorpTeamModel>() {
                        @Override
                        public int compare(CorpTeamModel o1, CorpTeamModel o2) {
                            // Same reversal as above, applied to creation time.
                            return 0 - IntCompareUtil.compare(o1.getCreateTime(), o2.getCreateTime());
                        }
                    });

                    // 显示所有未加入的企业群
                    for (final CorpTeamModel team : teams) {
                        items.add(new CorpTeamItem() {
                            @Override
                            public int getType() {
                                return 3;
                            }

                            @Override
                            public long getId() {
                                return team.getId();
                            }

                            @Override
                            public String getName() {
                                return team.getName();
                            }

                            @Override
                            public String getDesc() {
                                return team.getDesc();
                            }

                            @Override
                            public int getCount() {
                                // Unjoined rows never consult TeamDataCache and always use the
                                // model's own counts.
                                return team.getAuthMemberNum() + team.getFixedMemberNum();
                            }
                        });
                    }
                }
            }

            // Notifies even when nothing was added, so a cleared list switches to the empty view.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Read once in initViews; a subclass can override it to supply its own text.
     */
    protected String getNoTeamHint() {
        return "暂无企业群";
    }

    private void setViewListeners() {

        lvTeams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows of type 2 and 3 react; label rows match neither branch.
                CorpTeamItem item = (CorpTeamItem) parent.getItemAtPosition(position);

                if (item.getType() == 2) {
                    String myUid = AccountHelper.getUid();
                    // Looks up the current user's membership for this team in the local table.
                    // Member type 1 opens the session directly, type 2 first asks the server to
                    // enter the team, and other types do nothing.
                    CorpTeamMemberModel member = CorpTeamMemberTableHelper.queryMember(String.valueOf(item.getId()), myUid);
                    if (member.getType() == 1) {
                        // 跳转到聊天
                        SessionHelper.startTeamSession(getActivity(), String.valueOf(item.getId()), null, null);
                    } else if (member.getType() == 2) {
                        if (NetworkUtils.isNetworkConnected(getActivity())) {
                            // The loading dialog is dismissed only when the matching 2146 result
                            // arrives.
                            LoadingDialog.showLoading(getActivity(), "", true);
                            // 直接加入群，然后跳转到聊天
                            mFNHttpsTrans = FNHttpClient.enterCorpTeam(String.valueOf(item.getId()));
                        } else {
                            // Without a network, only a toast is shown and no request is sent.
                            ToastUtil.showToast(getContext(), getString(R.string.net_broken2));
                        }
                    }

                } else if (item.getType() == 3) {
                    // Unjoined teams open the join screen with the team id.
                    JoinCorpTeamActivity.start(getActivity(), item.getId());
                }

            }
        });

    }

    /**
     * Needs getView() to be non-null, so it must run after onCreateView.
     */
    private void findViews() {
        ivBg = (ImageView) getView().findViewById(R.id.lv_bg);
        lvTeams = (ListView) getView().findViewById(R.id.lv_teams);
        llNoTeam = (RelativeLayout) getView().findViewById(R.id.ll_no_team);
        tvNoTeamHint = (TextView) getView().findViewById(R.id.tv_no_team_hint);
    }


    @Override
    public void onReceiveRemote(Remote remote) {
        // 2009 is the user-info result tied to the watermark request, 2147 and 2159 reload the
        // list on success, and 2146 is the enter-team result; every other action is ignored.
        switch (remote.action) {
            case 2009:
                //获取个人名片
                if (((GetUserInfoTrans) remote.getObject()).same(mFetchContactHttpTrans)) {
                    //获取个人名片后，显示背景图
                    WatermarkHelper.show(ivBg, false, false, false);
                }
                break;
            case 2147:
            case 2159:
                // Any successful result for these two actions refreshes the list, whichever
                // request started it.
                if (((FNHttpsTrans) remote.getObject()).isSuccess()) {
                    refreshData();
                }
                break;
            case 2146:
                EnterCorpTeamTrans trans2 = (EnterCorpTeamTrans) remote.getObject();
                // Results that do not match this fragment's latest enter request leave the loading
                // dialog alone.
                if (trans2.same(mFNHttpsTrans)) {
                    LoadingDialog.dismissLoading();
                    if (trans2.isSuccess()) {
                        // 加入群成功，跳转到聊天
                        EnterCorpTeamReqInfo reqInfo = (EnterCorpTeamReqInfo) trans2.getReqData();
                        // The team id comes from the request data rather than the clicked row, so
                        // the session that opens is for the request that succeeded.
                        SessionHelper.startTeamSession(getActivity(), reqInfo.getTeamId(), null, 0L);
                    } else {
                        // On failure the dialog is already dismissed and only a hint is shown; the
                        // list is not refreshed.
                        HttpResHintUtils.showHint(getContext(), trans2);
                    }
                }
                break;
        }
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {

        // Labels 0 and 1 share one holder, and teams 2 and 3 share another; any other type returns
        // null.
        CorpTeamItem item = (CorpTeamItem) mAdapter.getItem(position);
        switch (item.getType()) {
            case 0:
            case 1:
                return CorpTeamLabelViewHolder.class;
            case 2:
            case 3:
                return CorpTeamViewHolder.class;
        }
        return null;
    }

    @Override
    public boolean enabled(int i) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        // Two, matching the two holder classes returned by viewHolderAtPosition.
        return 2;
    }

    public interface OnTeamChangeListener {
        void onTeamChange(int count);
    }

    /**
     * Supplies all teams and the joined subset. refreshData removes the joined ones from the first
     * list by equals, so joined models must be equal to their counterparts in getCorpTeams to be
     * left out of the unjoined section.
     */
    public interface ICorpTeamProvider {

        List<CorpTeamModel> getCorpTeams();

        List<CorpTeamModel> getJoinedCorpTeams();
    }
}
