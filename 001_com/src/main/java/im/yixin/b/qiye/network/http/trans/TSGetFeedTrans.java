/*
 * Fetches a single feed with a TSGetFeedReqInfo under command 522 and parses the reply into a
 * TSGetFeedResInfo. Unlike TSGetFeedListTrans, decode does no post-processing and returns the
 * parsed object itself.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSGetFeedReqInfo;
import im.yixin.b.qiye.network.http.res.TSGetFeedResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSGetFeedTrans extends FNHttpsTrans {

    public TSGetFeedTrans(TSGetFeedReqInfo reqData) {
        // Passes 2000 and 2033 to the base, then stores the request for encode.
        super(2000, 2033);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 522;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // The extra argument "feed" is passed to buildJsonToObj, and the parsed TSGetFeedResInfo
        // is returned unchanged.
        return buildJsonToObj(result, TSGetFeedResInfo.class, "feed");
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, so there are no extra properties.
        return null;
    }
}
