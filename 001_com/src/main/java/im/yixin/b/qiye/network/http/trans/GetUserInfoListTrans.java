/*
 * Wraps a request for a list of user records: the request info set in the constructor is
 * serialized to JSON by encode, and decode maps the reply onto GetUserInfoListResInfo through the
 * base class's buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetInfoUserListReqInfo;
import im.yixin.b.qiye.network.http.res.GetUserInfoListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetUserInfoListTrans extends FNHttpsTrans {

    public GetUserInfoListTrans(final GetInfoUserListReqInfo req_info) {
        super(2000, 2010);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        return buildJsonToObj(result, GetUserInfoListResInfo.class);
    }

    @Override
    public int getCmd() {
        // Command number; GetUserInfoTrans, which takes a single-user request, uses 442.
        return 443;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
