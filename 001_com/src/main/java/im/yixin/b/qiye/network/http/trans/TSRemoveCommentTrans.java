/*
 * Sends a TSRemoveCommentReqInfo as JSON and parses the reply into NoResInfo rather than into a
 * comment-specific result type.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSRemoveCommentReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSRemoveCommentTrans extends FNHttpsTrans {

    public TSRemoveCommentTrans(TSRemoveCommentReqInfo req) {
        super(2000, 0x7f6);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // Here buildJsonToObj takes two arguments and no key, unlike the put transactions, which
        // each name a key.
        return buildJsonToObj(p, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x20f;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
