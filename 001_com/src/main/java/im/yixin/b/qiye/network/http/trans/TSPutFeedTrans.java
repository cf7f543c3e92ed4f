/*
 * Sends a TSPutFeedReqInfo as JSON and parses the reply into TSPutFeedResInfo, passing the key
 * "feed" to the parser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSPutFeedReqInfo;
import im.yixin.b.qiye.network.http.res.TSPutFeedResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSPutFeedTrans extends FNHttpsTrans {

    public TSPutFeedTrans(TSPutFeedReqInfo req) {
        // Both codes go to FNHttpsTrans unchanged. 2000 is shared by every transaction here, while
        // the second code differs from class to class.
        super(2000, 0x7ef);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        return buildJsonToObj(p, TSPutFeedResInfo.class, "feed");
    }

    @Override
    public int getCmd() {
        return 0x208;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
