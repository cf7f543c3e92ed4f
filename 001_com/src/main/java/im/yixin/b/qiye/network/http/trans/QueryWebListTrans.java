/*
 * Requests a list for display: the QueryWebListReqInfo is serialized by encode, decode maps the
 * reply onto QueryWebListResInfo through buildJsonToObj, and getCmd reports 900.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.QueryWebListReqInfo;
import im.yixin.b.qiye.network.http.res.QueryWebListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 请求显示列表
 */
public class QueryWebListTrans extends FNHttpsTrans {

    public QueryWebListTrans (final QueryWebListReqInfo req_info) {
        super(2000, 2026);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        return buildJsonToObj(result, QueryWebListResInfo.class);
    }

    @Override
    public int getCmd() {
        // 900 lies outside the 100 to 799 range that every other command number in this package
        // falls in.
        return 900;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
