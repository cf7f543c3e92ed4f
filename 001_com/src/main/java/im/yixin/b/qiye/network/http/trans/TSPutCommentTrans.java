/*
 * Sends a TSPutCommentReqInfo as JSON and parses the reply into TSPutCommentResInfo under the key
 * "comment".
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSPutCommentReqInfo;
import im.yixin.b.qiye.network.http.res.TSPutCommentResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSPutCommentTrans extends FNHttpsTrans {

    public TSPutCommentTrans(TSPutCommentReqInfo req) {
        super(2000, 0x7f3);
        // The request must be set here, because encode has no other source for it and only
        // serializes getReqData.
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        return buildJsonToObj(p, TSPutCommentResInfo.class, "comment");
    }

    @Override
    public int getCmd() {
        // Command code reported to the base class. Each transaction in this package returns its
        // own fixed value.
        return 0x20c;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
