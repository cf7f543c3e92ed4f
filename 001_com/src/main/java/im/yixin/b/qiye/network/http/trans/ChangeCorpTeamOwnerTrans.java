/*
 * Sends a ChangeCorpTeamOwnerReqInfo as JSON and decodes the reply into NoResInfo with
 * buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.ChangeCorpTeamOwnerReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * Keeps no fields. The request passes through setReqData to the base class and is read back by
 * encode.
 */
public class ChangeCorpTeamOwnerTrans extends FNHttpsTrans {
    public ChangeCorpTeamOwnerTrans(ChangeCorpTeamOwnerReqInfo req) {
        super(2000, 2153);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        // 719 is returned for every instance, regardless of what the request contains.
        return 719;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
