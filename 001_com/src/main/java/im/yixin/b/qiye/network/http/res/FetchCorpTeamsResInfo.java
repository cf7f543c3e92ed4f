/*
 * Serializable bean carrying two lists from one response, plus a long timetag. teams holds
 * CorpTeamModel entries and joinedTeams holds CorpTeamMemberModel entries; the class only stores
 * them through plain accessors.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import im.yixin.b.qiye.module.contact.model.CorpTeamMemberModel;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;

import java.io.Serializable;
import java.util.List;

public class FetchCorpTeamsResInfo implements Serializable {

    /**
     * fastjson fills teams from the JSON key list.
     */
    @JSONField(name = "list")
    private List<CorpTeamModel> teams;
    /**
     * fastjson fills joinedTeams from the JSON key joinedList. Its element type is the member
     * model, not the team model.
     */
    @JSONField(name = "joinedList")
    private List<CorpTeamMemberModel> joinedTeams;
    /**
     * timetag has no JSONField annotation, so it binds by its own name.
     */
    private long timetag;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

    public List<CorpTeamModel> getTeams() {
        return teams;
    }

    public void setTeams(List<CorpTeamModel> teams) {
        this.teams = teams;
    }

    public List<CorpTeamMemberModel> getJoinedTeams() {
        return joinedTeams;
    }

    public void setJoinedTeams(List<CorpTeamMemberModel> joinedTeams) {
        this.joinedTeams = joinedTeams;
    }
}
