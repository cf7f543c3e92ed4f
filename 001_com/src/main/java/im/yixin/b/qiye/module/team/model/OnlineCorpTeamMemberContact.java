/*
 * A team member contact that also carries an integer type, which is set once in the constructor.
 */
package im.yixin.b.qiye.module.team.model;

import com.netease.nimlib.sdk.team.model.TeamMember;

public class OnlineCorpTeamMemberContact extends TeamMemberContact {

    private int type;

    public OnlineCorpTeamMemberContact(TeamMember teamMember, int type) {
        super(teamMember);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
