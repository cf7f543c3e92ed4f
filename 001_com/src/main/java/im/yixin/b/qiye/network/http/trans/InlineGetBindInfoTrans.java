/*
 * Fetches the current binding information: the request info passed in is kept as request data and
 * serialized to JSON by encode, and decode maps the reply onto InlineGetBindInfoResInfo through
 * buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.InlineGetBindInfoReqInfo;
import im.yixin.b.qiye.network.http.res.InlineGetBindInfoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 获取当前绑定信息
 */
public class InlineGetBindInfoTrans extends FNHttpsTrans {

    public InlineGetBindInfoTrans(final InlineGetBindInfoReqInfo req_info) {
        super(2000, 2067);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        return buildJsonToObj(result, InlineGetBindInfoResInfo.class);
    }

    @Override
    public int getCmd() {
        // Command 415; the bind, unbind and auth email transactions use 412, 413 and 414.
        return 415;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
