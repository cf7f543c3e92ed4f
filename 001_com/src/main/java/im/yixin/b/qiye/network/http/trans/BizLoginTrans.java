/*
 * Sends a BizLoginReqInfo as JSON and parses the reply into BizLoginResInfo with the inherited
 * buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.BizLoginReqInfo;
import im.yixin.b.qiye.network.http.res.BizLoginResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 机构登录
 */
public class BizLoginTrans extends FNHttpsTrans {

    public BizLoginTrans(BizLoginReqInfo req) {
        // The second constant is 2027. It and getCmd's 107 are the only values that differ from
        // the sibling classes.
        super(2000, 2027);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // The reply text goes through buildJsonToObj, not the NoCheck variant that the group check
        // classes use.
        return buildJsonToObj(result, BizLoginResInfo.class);
    }

    @Override
    public int getCmd() {
        return 107;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
