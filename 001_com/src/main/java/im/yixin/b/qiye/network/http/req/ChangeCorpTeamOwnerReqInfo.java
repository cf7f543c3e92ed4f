package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class ChangeCorpTeamOwnerReqInfo implements Serializable {
    private String teamId;
    private String userId;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
