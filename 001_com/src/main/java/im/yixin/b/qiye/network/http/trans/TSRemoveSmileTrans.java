/*
 * Sends a TSRemoveSmileReqInfo as JSON and parses the reply into NoResInfo without naming a key.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSRemoveSmileReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSRemoveSmileTrans extends FNHttpsTrans {

    public TSRemoveSmileTrans(TSRemoveSmileReqInfo req) {
        super(2000, 0x7f7);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // No try or catch surrounds this call, so a NetDatasFormatException from buildJsonToObj
        // reaches the caller unchanged.
        return buildJsonToObj(p, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        // Fixed command code for this transaction. Neither encode nor decode reads it.
        return 0x210;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
