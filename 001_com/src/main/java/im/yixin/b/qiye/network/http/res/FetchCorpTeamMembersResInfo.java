/*
 * Serializable bean pairing a list of CorpTeamMemberModel with a long timetag.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import im.yixin.b.qiye.module.contact.model.CorpTeamMemberModel;

import java.io.Serializable;
import java.util.List;

public class FetchCorpTeamMembersResInfo implements Serializable {

    /**
     * fastjson fills members from the JSON key memberList; the field stays null if that key is
     * absent.
     */
    @JSONField(name = "memberList")
    List<CorpTeamMemberModel> members;
    /**
     * timetag binds by its own name and is 0 until set; this class only stores it.
     */
    long timetag;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

    public List<CorpTeamMemberModel> getMembers() {
        return members;
    }

    public void setMembers(List<CorpTeamMemberModel> members) {
        this.members = members;
    }
}
