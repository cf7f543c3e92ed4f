/*
 * Sends a CheckChangeOwnerReqInfo as JSON and reads the reply into CheckChangeOwnerResInfo with
 * buildJsonToObjNoCheck. ChangeCorpTeamOwnerTrans is a separate call that decodes to NoResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.CheckChangeOwnerReqInfo;
import im.yixin.b.qiye.network.http.res.CheckChangeOwnerResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 转让群主验证
 */

public class CheckChangeOwnerTrans extends FNHttpsTrans {

    public CheckChangeOwnerTrans(CheckChangeOwnerReqInfo req) {
        super(2000, 2018);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObjNoCheck(result, CheckChangeOwnerResInfo.class);
    }

    @Override
    public int getCmd() {
        return 701;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, not an empty map, so callers that read the properties must allow for it.
        return null;
    }

}
