/*
 * Static handlers apply the results of corporate team HTTP commands to local tables and caches,
 * and helpers answer whether a team is corporate and whether an account is an authorised member.
 * processCmd710 saves the new timetag, updates teams while deleting disbanded ones (state "2"),
 * and stores the current account's memberships while removing exited teams (state 2). It then
 * clears the exited teams' recent contacts on the handler thread and requests details for the
 * remaining teams. processCmd711 saves one team's member list, processCmd723 its member counts.
 */
package im.yixin.b.qiye.module.contact;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.HandlerUtil;
import im.yixin.b.qiye.common.util.NumberUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.CorpTeamMemberTableHelper;
import im.yixin.b.qiye.model.dao.table.CorpTeamTableHelper;
import im.yixin.b.qiye.module.contact.model.CorpTeamMemberModel;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;
import im.yixin.b.qiye.module.recent.RecentContactCache;
import im.yixin.b.qiye.module.recent.RecentContactHolder;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamMembersReqInfo;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamInfosResInfo;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamMembersResInfo;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamsResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CorpTeamHelper {

    /**
     * Only static members, so no instances are made.
     */
    private CorpTeamHelper() {
    }

    /*
     * 添加更新企业群本地数据
     * 根据返回timetag更新本地的timetag
     * 删除本地“已解散的群”，更新“自己的群”，对应删除已退出群的“最近联系人” */
    public static void processCmd710(FNHttpsTrans trans) {
        FetchCorpTeamsResInfo resInfo = (FetchCorpTeamsResInfo) trans.getResData();
        long timetag = resInfo.getTimetag();
        FNPreferences.FETCH_CORPTEAM_TIMETAG.put(timetag);
        final List<CorpTeamMemberModel> teamMembers = resInfo.getJoinedTeams();
        final List<CorpTeamModel> teams = resInfo.getTeams();
        // Filled only when teams is non-empty; it decides whether the team-info request is sent at
        // the end.
        ArrayList<Long> activeTeamList = new ArrayList<>();
        if (teams != null && teams.size() > 0) {
            final ArrayList<Long> disbandTeams = new ArrayList<>();
            Iterator<CorpTeamModel> iterator = teams.iterator();
            while (iterator.hasNext()) {
                CorpTeamModel value = iterator.next();
                if ("2".equals(value.getState())) {//已解散
                    // Disbanded teams leave the list in place, so update receives only live teams
                    // plus the ids to delete.
                    iterator.remove();
                    disbandTeams.add(value.getId());
                } else {
                    activeTeamList.add(value.getId());
                }
            }

            // Each live team takes enterTime from the first membership record with its id; teams
            // without a record keep their value.
            for (CorpTeamModel corpTeam : teams) {
                if (teamMembers != null) {
                    for (CorpTeamMemberModel memberModel : teamMembers) {
                        if (memberModel.getTeamId() == corpTeam.getId()) {
                            corpTeam.setEnterTime(memberModel.getEnterTime());
                            break;
                        }
                    }
                }
            }

            CorpTeamTableHelper.update(teams, disbandTeams);
			/*
			 * 更新对应群的成员
			 */
            CorpTeamMemberTableHelper.onTeamDismiss(disbandTeams);
        }

        if (teamMembers != null && teamMembers.size() > 0) {
            final List<Long> exitedTeams = new ArrayList<>();
            Iterator<CorpTeamMemberModel> iterator = teamMembers.iterator();
            while (iterator.hasNext()) {
                CorpTeamMemberModel member = iterator.next();
                // Every record gets the current account, parsed as a long, as its member id.
                member.setId(NumberUtil.toLong(AccountHelper.getAccount()));
                if (member.getState() == 2) {//已退出
                    iterator.remove();
                    exitedTeams.add(member.getTeamId());
                }
            }

            CorpTeamMemberTableHelper.onMyTeamUpdate(teamMembers, exitedTeams);

            // Runs later on the handler thread, after this method returns, using the captured
            // exitedTeams list.
            HandlerUtil.getHandler(AccountHelper.getContext()).post(new Runnable() {
                @Override
                public void run() {
                    if (exitedTeams == null || exitedTeams.isEmpty()) {
                        return;
                    }

                    for (long teamId : exitedTeams) {
                        RecentContact recentContact = RecentContactCache.instance.getRecentContact(String.valueOf(teamId));
                        if (recentContact != null) {
                            // A pinned recent contact is unpinned before leaving the cache list;
                            // the SDK record is deleted even when the cache has none, and one
                            // refresh event is dispatched after the loop.
                            if (RecentContactHolder.getBoolean(recentContact.getExtension())) {
                                RecentContactCache.instance.setTop(recentContact, false);
                            }
                            RecentContactCache.instance.contacts.remove(recentContact);
                        }
                        //删除本地最近联系人
                        NIMClient.getService(MsgService.class).deleteRecentContact2(String.valueOf(teamId), SessionTypeEnum.Team);
                    }
                    EventDispatcher.dispatch(3000, 3010, null);
                }
            });
        }

        //请求房间信息
        if (activeTeamList.size() > 0) {
            // Ids joined by commas, e.g. [101, 205] gives "101,205".
            FNHttpClient.fetchCorpTeamInfos(TextUtils.join(",", activeTeamList));
        }
    }

    public static final boolean isCorpTeam(Team team) {
        if (team == null) {
            return false;
        }

        // True only when extServer parses to a JSON object whose flag is "enterprise"; an empty
        // ext or a missing flag gives false.
        String ext = team.getExtServer();
        if (!TextUtils.isEmpty(ext)) {
            JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(ext);
            if (json != null && "enterprise".equals(json.getString("flag"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A cached team is judged by its ext flag; otherwise any row in the corporate team table
     * counts as corporate.
     */
    public static final boolean isCorpTeam(String teamId) {
        Team team = TeamDataCache.getInstance().getTeam(teamId);
        if (team != null) {
            return isCorpTeam(team);
        }
        return CorpTeamTableHelper.queryCorpTeamById(teamId) != null;
    }

    public static void processCmd711(FNHttpsTrans trans) {
        FetchCorpTeamMembersResInfo resInfo = (FetchCorpTeamMembersResInfo) trans.getResData();
        FetchCorpTeamMembersReqInfo reqInfo = (FetchCorpTeamMembersReqInfo) trans.getReqData();
        // The team id comes from the request, since member records are tagged with it below.
        CorpTeamTableHelper.updateTime(reqInfo.getTeamId(), resInfo.getTimetag());

        List<CorpTeamMemberModel> members = resInfo.getMembers();
        if (members != null) {
            ArrayList<Long> disbandAccounts = new ArrayList<>();

            // All members get the team id first, including departing ones; state-2 ids are
            // collected for deletion, then removed from the list so update gets only current
            // members.
            for (CorpTeamMemberModel member : members) {
                member.setTeamId(NumberUtil.toLong(reqInfo.getTeamId()));//加上群id
                if (member.getState() == 2) {//已退群剔除
                    disbandAccounts.add(member.getId());
                }
            }

            Iterator<CorpTeamMemberModel> iterator = members.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getState() == 2) {
                    iterator.remove();
                }
            }
            CorpTeamMemberTableHelper.update(members, disbandAccounts, reqInfo.getTeamId());
        }

        // The team's entry in the corporate timetag map is removed even when the response has no
        // member list.
        AccountHelper.getCorpTeamTimetagMap().remove(reqInfo.getTeamId());
    }

    public static void processCmd723(FNHttpsTrans trans) {
        FetchCorpTeamInfosResInfo resInfo = (FetchCorpTeamInfosResInfo) trans.getResData();
        // Only member counts of the returned teams are written.
        CorpTeamTableHelper.updateMemberCount(resInfo.getTeams());

    }

    public static final boolean isAuthMember(String teamId) {
        return isAuthMember(teamId, AccountHelper.getAccount());
    }

    public static final boolean isAuthMember(String teamId, String account) {
        CorpTeamMemberModel member = CorpTeamMemberTableHelper.queryMember(teamId, account);
        // Authorised means a stored member row of type 2; no row gives false.
        return member != null && member.getType() == 2;
    }
}
