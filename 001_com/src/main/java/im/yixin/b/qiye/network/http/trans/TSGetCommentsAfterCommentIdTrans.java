/*
 * Sends a TSGetCommentsAfterCommentIdReqInfo as JSON under command 536 and parses the reply into a
 * TSGetCommentsAfterCommentIdResInfo. The request is stored at construction, and encode serializes
 * it later through FNHttpsParser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSGetCommentsAfterCommentIdReqInfo;
import im.yixin.b.qiye.network.http.res.TSGetCommentsAfterCommentIdResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSGetCommentsAfterCommentIdTrans extends FNHttpsTrans {

    public TSGetCommentsAfterCommentIdTrans(TSGetCommentsAfterCommentIdReqInfo reqData) {
        // Passes 2000 and 2047 to the base before recording the request.
        super(2000, 2047);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 536;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, TSGetCommentsAfterCommentIdResInfo.class);
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, so no property map is supplied.
        return null;
    }
}
