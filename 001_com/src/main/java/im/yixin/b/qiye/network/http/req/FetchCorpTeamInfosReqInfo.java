/*
 * Request body carrying the requested team ids packed into the single string gids, which is sent
 * without parsing or checks.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

/**
 * 根据gids拉取群信息
 */
public class FetchCorpTeamInfosReqInfo implements Serializable {

    private String gids;

    public String getGids() {
        return gids;
    }

    public void setGids(String gids) {
        this.gids = gids;
    }
}
