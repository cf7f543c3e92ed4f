/*
 * Serializable bean holding a member limit and a team type, from which isCorpTeam derives a
 * boolean.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 是否可以加会员到群
 */
public class CheckAddMemberToGroupResInfo implements Serializable {

    private static final long serialVersionUID = 2180464610744408946L;

    private int gMemberLimit;
    /**
     * fastjson maps the JSON key groupType onto teamType, so the Java field name differs from the
     * wire name.
     */
    @JSONField(name = "groupType")
    private int teamType; // 1=公司群

    public int getgMemberLimit() {
        return gMemberLimit;
    }

    public void setgMemberLimit(int gMemberLimit) {
        this.gMemberLimit = gMemberLimit;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    /**
     * Returns true only when teamType is exactly 1. The int default of 0, which holds when the key
     * is never set, gives false.
     */
    public boolean isCorpTeam() {
        return teamType == 1;
    }

}
