package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class ApplyJoinCorpTeamReqInfo implements Serializable {
    private String reason;
    private String teamId;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
