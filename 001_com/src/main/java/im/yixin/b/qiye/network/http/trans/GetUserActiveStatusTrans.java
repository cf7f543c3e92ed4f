/*
 * Wraps one request for a user's activation status: the constructor stores the request info,
 * encode serializes it to JSON through FNHttpsParser, decode maps the reply text onto
 * UserActiveStatusResInfo, and getCmd reports command 108.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetUserActiveStatusReqInfo;
import im.yixin.b.qiye.network.http.res.UserActiveStatusResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 获取用户激活状态
 */
public class GetUserActiveStatusTrans extends FNHttpsTrans {

    public GetUserActiveStatusTrans(final GetUserActiveStatusReqInfo req_info) {
        super(2000, 2126);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        // Uses buildJsonToObjNoCheck rather than the buildJsonToObj that several other
        // transactions in this package call.
        return buildJsonToObjNoCheck(result, UserActiveStatusResInfo.class);
    }

    @Override
    public int getCmd() {
        return 108;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
