/*
 * Sends a TSGetCommentListReqInfo under command 526 and parses the reply into a
 * TSGetCommentListResInfo. The constructor stores the request, encode turns it into JSON, and
 * decode returns the parsed result unchanged.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSGetCommentListReqInfo;
import im.yixin.b.qiye.network.http.res.TSGetCommentListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSGetCommentListTrans extends FNHttpsTrans {

    public TSGetCommentListTrans(TSGetCommentListReqInfo reqData) {
        // The base receives 2000 and 2037, and then the request data is set.
        super(2000, 2037);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 526;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, TSGetCommentListResInfo.class);
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, so there are no extra properties.
        return null;
    }
}
