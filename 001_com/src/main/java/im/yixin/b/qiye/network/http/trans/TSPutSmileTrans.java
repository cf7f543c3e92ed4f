/*
 * Sends a TSPutSmileReqInfo as JSON and parses the reply into TSPutSmileResInfo, passing the key
 * "smile" to the parser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSPutSmileReqInfo;
import im.yixin.b.qiye.network.http.res.TSPutSmileResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSPutSmileTrans extends FNHttpsTrans {

    public TSPutSmileTrans(TSPutSmileReqInfo req) {
        super(2000, 0x7f4);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        return buildJsonToObj(p, TSPutSmileResInfo.class, "smile");
    }

    @Override
    public int getCmd() {
        // The command code is fixed for this class and does not depend on what the request
        // contains.
        return 0x20d;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returning null means this transaction supplies no property map of its own.
        return null;
    }

}
