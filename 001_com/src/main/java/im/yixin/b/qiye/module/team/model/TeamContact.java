package im.yixin.b.qiye.module.team.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.team.helper.TeamNameHelper;

/**
 * Adapts a Team to IContact. When the team has no name, it falls back to a default name worked out
 * once by TeamNameHelper and then cached.
 */
public class TeamContact implements IContact {

    protected Team team;
    /**
     * Stays unset until getFillName first runs, and after that holds the computed default.
     */
    private String fillName; // 缓存的默认名称
    private long time;

    public TeamContact(Team team) {
        this.team = team;
    }

    @Override
    public String getContactId() {
        if (team == null) {
            // A null team gives an empty id here, but the other methods call team directly and
            // need it to be set.
            return "";
        }
        return team.getId();
    }

    @Override
    public String getDisplayName() {
        String displayName = team.getName();
        // The group's own name wins, and the cached default is used only when that name is null or
        // empty.
        return TextUtils.isEmpty(displayName) ? getFillName() : displayName;
    }

    @Override
    public String getRealName() {
        return getDisplayName();
    }

    @Override
    public String getNickName() {
        return getDisplayName();
    }

    public Team getTeam() {
        return team;
    }

    // 群未设置名称时使用的默认名称，计算一次后缓存
    private String getFillName() {
        // Only a non-empty result is cached, so if the default name is empty it is worked out
        // again on every call.
        if (!TextUtils.isEmpty(fillName)) {
            return fillName;
        }

        fillName = TeamNameHelper.getDefaultName(team);

        return fillName;
    }

    public int getTeamMemberCount() {
        // The member count comes straight from the Team object, not from any cache.
        return team.getMemberCount();
    }

    @Override
    public int getContactType() {
        return 2;
    }

    @Override
    public int getSearchWeight() {
        return 0;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
