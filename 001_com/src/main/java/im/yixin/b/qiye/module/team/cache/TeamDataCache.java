package im.yixin.b.qiye.module.team.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.util.EventDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import im.yixin.b.qiye.module.contact.ContactsDataCache;

/**
 * The IM teams the account is in and their members, as the IM SDK hands them out: teams are read through, members are
 * kept per team once fetched (requestMembers and its other names fetch them again). A member is shown by the nickname
 * used in the team, else by the contact's name, else by the account.
 */
public class TeamDataCache {
    private static final TeamDataCache INSTANCE = new TeamDataCache();

    private final Map<String, List<TeamMember>> members = new ConcurrentHashMap<>();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    private static TeamService service() {
        return NIMClient.getService(TeamService.class);
    }

    public Team getTeam(String teamId) {
        return service().queryTeamBlock(teamId);
    }

    public Team getTeamById(String teamId) {
        return getTeam(teamId);
    }

    public List<Team> getTeams() {
        return service().queryTeamListBlock();
    }

    /** The team's name, its id while the team is not known or has no name. */
    public String getTeamName(String teamId) {
        Team team = getTeam(teamId);
        return team == null || TextUtils.isEmpty(team.getName()) ? teamId : team.getName();
    }

    /** The members fetched so far (empty until fetched). */
    public List<TeamMember> getTeamMembers(String teamId) {
        List<TeamMember> list = members.get(teamId);
        return list == null ? new ArrayList<TeamMember>() : new ArrayList<>(list);
    }

    public List<TeamMember> getMembers(String teamId) {
        return getTeamMembers(teamId);
    }

    public TeamMember getTeamMember(String teamId, String account) {
        List<TeamMember> list = members.get(teamId);
        if (list != null) {
            for (TeamMember member : list) {
                if (member.getAccount().equals(account)) {
                    return member;
                }
            }
        }
        return service().queryTeamMemberBlock(teamId, account);
    }

    public String getMemberDisplayName(String teamId, String account) {
        TeamMember member = getTeamMember(teamId, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        String name = ContactsDataCache.getInstance().getContactName(account);
        return TextUtils.isEmpty(name) ? account : name;
    }

    public String getTeamNick(String teamId, String account) {
        return getMemberDisplayName(teamId, account);
    }

    public String getTeamNickname(String teamId, String account) {
        return getMemberDisplayName(teamId, account);
    }

    /** Fetches the team's members, keeps them and hands them to callback (which may be null). */
    public void requestMembers(final String teamId, final RequestCallback<List<TeamMember>> callback) {
        service().queryMemberList(teamId).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> result) {
                members.put(teamId, new ArrayList<>(result));
                // the member screens show the fetched members on 10005 (read as what or as action)
                EventDispatcher.dispatch(10005, 10005, teamId);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    public void refreshMembers(String teamId, RequestCallback<List<TeamMember>> callback) {
        requestMembers(teamId, callback);
    }

    public void refreshTeamMembers(String teamId, RequestCallback<List<TeamMember>> callback) {
        requestMembers(teamId, callback);
    }

    public void loadTeamMembers(String teamId, RequestCallback<List<TeamMember>> callback) {
        requestMembers(teamId, callback);
    }
}
