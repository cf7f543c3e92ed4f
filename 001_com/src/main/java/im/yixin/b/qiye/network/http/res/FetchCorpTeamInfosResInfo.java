/*
 * Serializable bean holding a list of CorpTeamInfoModel entries, each an id plus two counts. The
 * outer class only wraps the list, and the nested static class holds the data for each entry.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class FetchCorpTeamInfosResInfo implements Serializable {

    /**
     * fastjson fills teams from the JSON key groups.
     */
    @JSONField(name = "groups")
    List<CorpTeamInfoModel> teams;

    public List<CorpTeamInfoModel> getTeams() {
        return teams;
    }

    public void setTeams(List<CorpTeamInfoModel> teams) {
        this.teams = teams;
    }

    /**
     * A static nested class, so instances can be created without an enclosing
     * FetchCorpTeamInfosResInfo.
     */
    public static class CorpTeamInfoModel implements Serializable {

        /**
         * The JSON key gid maps to id, which is held as a long.
         */
        @JSONField(name = "gid")
        long id;
        int memberCount;
        /**
         * authCount sits beside memberCount, and nothing here ties the two together or checks one
         * against the other.
         */
        int authCount;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public int getAuthCount() {
            return authCount;
        }

        public void setAuthCount(int authCount) {
            this.authCount = authCount;
        }
    }
}
