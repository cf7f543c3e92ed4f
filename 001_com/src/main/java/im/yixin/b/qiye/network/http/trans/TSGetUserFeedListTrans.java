/*
 * Sends a TSGetUserFeedListReqInfo as JSON and parses the reply into TSGetUserFeedListResInfo. The
 * constructor stores the request so that encode can read it back through getReqData.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSGetUserFeedListReqInfo;
import im.yixin.b.qiye.network.http.res.TSGetUserFeedListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSGetUserFeedListTrans extends FNHttpsTrans {

    public TSGetUserFeedListTrans(TSGetUserFeedListReqInfo req) {
        super(2000, 0x7fd);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // The key "feeds" is passed with the result class. decode does no further work, so it
        // returns exactly what buildJsonToObj produced.
        return buildJsonToObj(p, TSGetUserFeedListResInfo.class, "feeds");
    }

    @Override
    public int getCmd() {
        return 0x216;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
