/*
 * Request body for loading one team's members. The team id goes out under the JSON key "gid", and
 * timetag is the timestamp anchor, which is 0 unless set.
 */
package im.yixin.b.qiye.network.http.req;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 请求拉取团队成员
 */
public class FetchCorpTeamMembersReqInfo implements Serializable {
    @JSONField(name = "gid")
    String teamId;
    long timetag;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
