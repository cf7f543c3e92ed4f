/*
 * Sends a TSSetTimeReqInfo as JSON and parses the reply into NoResInfo, the same result type the
 * remove transactions use.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSSetTimeReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSSetTimeTrans extends FNHttpsTrans {

    public TSSetTimeTrans(TSSetTimeReqInfo req) {
        super(2000, 0x7f9);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // No key is passed to the parser, and no field of the result is checked before it is
        // returned.
        return buildJsonToObj(p, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x212;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
