/*
 * Sends a TelConfigReqInfo as JSON and parses the reply into TelConfigResInfo without naming a
 * key.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TelConfigReqInfo;
import im.yixin.b.qiye.network.http.res.TelConfigResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TelConfigTrans extends FNHttpsTrans {

    public TelConfigTrans(TelConfigReqInfo req) {
        super(2000, 0x805);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // The parsed object is returned unchanged, with no success check or conversion afterwards,
        // unlike TSGetMsgTrans, which rebuilds entries after parsing.
        return buildJsonToObj(p, TelConfigResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x226;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
