/*
 * Sends a TSRemoveFeedReqInfo as JSON and parses the reply into NoResInfo. It differs from the
 * other remove transactions only in its request type and its codes.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSRemoveFeedReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSRemoveFeedTrans extends FNHttpsTrans {

    public TSRemoveFeedTrans(TSRemoveFeedReqInfo req) {
        // setReqData keeps the request on the base class and encode reads it back. Nothing in this
        // class checks or copies it.
        super(2000, 0x7f2);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        return buildJsonToObj(p, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x20b;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
