package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class UpdateCorpTeamInfoReqInfo implements Serializable {
}
