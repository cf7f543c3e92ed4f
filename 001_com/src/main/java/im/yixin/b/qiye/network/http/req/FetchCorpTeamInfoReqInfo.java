package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class FetchCorpTeamInfoReqInfo implements Serializable {
    private String teamId;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
