/*
 * Sends an ApplyJoinCorpTeamReqInfo as JSON and parses the reply into ApplyJoinCorpTeamResInfo
 * through the inherited buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.ApplyJoinCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.res.ApplyJoinCorpTeamResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * Holds no fields of its own. The request lives in the base class from the setReqData call in the
 * constructor until encode reads it.
 */
public class ApplyJoinCorpTeamTrans extends FNHttpsTrans {
    public ApplyJoinCorpTeamTrans(ApplyJoinCorpTeamReqInfo req) {
        // 2000 matches every sibling class, and 2148 belongs to this class alone.
        super(2000, 2148);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, ApplyJoinCorpTeamResInfo.class);
    }

    @Override
    public int getCmd() {
        return 712;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
