/*
 * Wraps a visible-permission request: the constructor stores the request info, encode turns it
 * into JSON via FNHttpsParser, decode maps the reply onto GetVisiblePermissionResInfo with
 * buildJsonToObj, and getCmd returns 450.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetVisiblePermissionReqInfo;
import im.yixin.b.qiye.network.http.res.GetVisiblePermissionResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetVisiblePermissionTrans extends FNHttpsTrans {

    public GetVisiblePermissionTrans(final GetVisiblePermissionReqInfo req_info) {
        super(2000, 2122);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        return buildJsonToObj(result, GetVisiblePermissionResInfo.class);
    }

    @Override
    public int getCmd() {
        return 450;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null instead of a property map, as every transaction shown here does.
        return null;
    }
}
