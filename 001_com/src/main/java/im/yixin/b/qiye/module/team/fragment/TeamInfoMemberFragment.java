/*
 * Shows a team's members in a grid from TeamDataCache, capped at 20 cells with an optional add
 * button. If the cache holds fewer members than the team reports, it asks the cache to fetch them,
 * and the grid is redrawn when remote action 10005 arrives. showMembers sorts the list, finds the
 * current user's member entry and role, and rebuilds the shared adapterItems list in place. The
 * fragment is also the adapter's holder factory and its add, view-all and head-click listener.
 */
package im.yixin.b.qiye.module.team.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.util.CompareUtils;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.activity.TeamMemberListActivity;
import im.yixin.b.qiye.module.team.adapter.TeamMemberAdapter;
import im.yixin.b.qiye.module.team.viewholder.TeamMemberHolder;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeamInfoMemberFragment extends TFragment implements ViewHolderFactory, TeamMemberAdapter.OnAddMemberListener, TeamMemberAdapter.OnAllMemberListener, TeamMemberHolder.EventListener {

    private GridView memberGridView;
    private String teamId;
    private List<TeamMember> members;
    private TeamMemberAdapter adapter;
    private boolean isManager = false;
    private View scanAllButton;
    private TeamMember selfMember;
    private List<TeamMemberAdapter.MemberItem> adapterItems;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        memberGridView = (GridView) getView().findViewById(R.id.team_member_gridview);
        scanAllButton = getView().findViewById(R.id.btn_scan_all);
        scanAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onALLMember();
            }
        });
        WatermarkHelper.show(memberGridView, false, false, false);
        teamId = getArguments().getString("EXTRA_ID");
        adapterItems = new ArrayList<>();
        // adapterItems is the list the adapter renders, so showMembers must mutate it in place and
        // then call notifyDataSetChanged, never replace it.
        adapter = new TeamMemberAdapter(getActivity(), adapterItems, this, this, this);
        adapter.headClickListener = this;
        memberGridView.setAdapter(adapter);
        // 获取群成员信息
        List<TeamMember> members = TeamDataCache.getInstance().getMembers(teamId);
        // An incomplete cache triggers a fetch instead of drawing a partial list; drawing waits
        // for the 10005 case in onReceiveRemote.
        if (members.size() < TeamDataCache.getInstance().getTeam(teamId).getMemberCount()) {
            TeamDataCache.getInstance().requestMembers(teamId, null);
        } else {
            showMembers(members);
        }
    }

    @Override
    public void onReceiveRemote(Remote r) {
        // Codes 10003, 10004, 2081, 7017 and 10014 trigger a new member request. 10005 redraws
        // from the cache, 2009 reapplies the watermark, and any other action is ignored.
        switch (r.action) {
            case 10003:
            case 10004:
                TeamDataCache.getInstance().requestMembers(teamId, null);
                break;
            case 10005:
                showMembers(TeamDataCache.getInstance().getMembers(teamId));
                break;
            case 2009: //刷新水印
                WatermarkHelper.show(memberGridView, false, false, false);
                break;
            case 2081:
            case 7017:
            case 10014:
                TeamDataCache.getInstance().requestMembers(teamId, null);
                break;
            default:
                return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.team_info_member_layout, container, false);
    }

    private void showMembers(List<TeamMember> members) {

        // A null or empty list leaves the grid and the scan-all button exactly as they were.
        if (members == null || members.size() == 0) {
            return;
        }

        Collections.sort(members, new Comparator<TeamMember>() {

            @Override
            public int compare(TeamMember lhs, TeamMember rhs) {
                // 先按照身份排序，其次按照昵称排序
                if (lhs.getType() == TeamMemberType.Owner) {
                    return -1;
                } else if (rhs.getType() == TeamMemberType.Owner) {
                    return +1;
                } else if (lhs.getType() == rhs.getType()) {
                    return CompareUtils.compareStrings(TeamDataCache.getInstance().getTeamNick(teamId, lhs.getAccount()),
                            TeamDataCache.getInstance().getTeamNick(teamId, rhs.getAccount()));
                } else if (lhs.getType() == TeamMemberType.Manager) {
                    return -1;
                } else if (rhs.getType() == TeamMemberType.Manager) {
                    return +1;
                } else {
                    return lhs.getType().getValue() - rhs.getType().getValue();
                }
            }

        });


        // Kept so onAddMember can pass the existing accounts to the contact selector.
        this.members = members;

        // check if manager
        isManager = false;
        // The scan stops at the entry matching the logged-in account; that entry becomes
        // selfMember for the member-list screen. isManager becomes true for the owner or a
        // manager.
        for (TeamMember member : members) {
            if (member.getAccount().equals(NimKit.getAccount())) {
                if (member.getType() == TeamMemberType.Owner || member.getType() == TeamMemberType.Manager) {
                    isManager = true;
                }
                selfMember = member;
                break;
            }
        }

        // check if all team member can invite
        boolean allCanInvite = TeamDataCache.getInstance().getTeam(teamId).getTeamInviteMode() == TeamInviteModeEnum.All;

        // 最多显示20个成员，有添加按钮时只显示前19个
        adapterItems.clear();
        int maxNumberOfMembers=20;

        // 添加按钮
        if (isManager||allCanInvite) {
            // One slot is reserved for the add button so the grid never exceeds 20 cells. For
            // example, 25 members viewed by a manager give 19 member cells plus one ADD cell.
            maxNumberOfMembers=19;
        }
        int count = 0;
        for (TeamMember member : members) {
            if (count >= maxNumberOfMembers) {
                break;
            }
            // The accountId field receives the team id, and the member's account goes into
            // account.
            adapterItems.add(new TeamMemberAdapter.MemberItem(TeamMemberAdapter.TeamMemberItemTag.NORMAL, teamId, member.getAccount()));
            count++;
        }
        if (isManager || allCanInvite) {
            adapterItems.add(new TeamMemberAdapter.MemberItem(TeamMemberAdapter.TeamMemberItemTag.ADD, null, null));
        }
        scanAllButton.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        return TeamMemberHolder.class;
    }

    @Override
    public boolean enabled(int position) {
        // Every position is reported as disabled.
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getContainerId() {
        return R.id.team_info_member_container;
    }

    //添加按钮点击，显示选择器
    @Override
    public void onAddMember() {
        // 添加成员
        List<String> memberAccounts = new ArrayList<>();
        // If showMembers has not yet run, members is null and the selector receives an empty list
        // of existing accounts.
        if (members != null) {
            for (TeamMember u : members) {
                memberAccounts.add(u.getAccount());
            }
        }
        // The request code passed is 0.
        ContactsSelector.select(getActivity(), ContactsSelector.getAddTeamMemberOption(teamId, memberAccounts), 0);
    }

    // 其他成员的点击回调
    @Override
    public void onHeadImageViewClick(String account) {
        ProfileCardActivity.start(getActivity(), account);
    }

    @Override
    public void onALLMember() {
        // selfMember is null if the members have not been shown yet or the current account was not
        // among them.
        TeamMemberListActivity.start(getContext(), teamId, selfMember);
    }
}
