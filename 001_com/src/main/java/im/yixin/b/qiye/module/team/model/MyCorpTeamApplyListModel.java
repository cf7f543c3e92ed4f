/*
 * Describes one of the user's applications to join a corporate team, with the team's id and name,
 * the reason given and an integer state.
 */
package im.yixin.b.qiye.module.team.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class MyCorpTeamApplyListModel extends BaseModel implements Serializable{
    /**
     * The fields have no access modifier, so code in the same package can reach them without the
     * getters.
     */
    long corpTeamId;
    String corpTeamName;
    String applyReason;
    int state;

    public long getCorpTeamId() {
        return corpTeamId;
    }

    public void setCorpTeamId(long corpTeamId) {
        this.corpTeamId = corpTeamId;
    }

    public String getCorpTeamName() {
        return corpTeamName;
    }

    public void setCorpTeamName(String corpTeamName) {
        this.corpTeamName = corpTeamName;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
