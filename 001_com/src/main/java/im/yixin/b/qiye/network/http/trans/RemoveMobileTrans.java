/*
 * Removes a mobile number: the RemoveMobileReqInfo is serialized to JSON by encode, and decode
 * maps the reply onto UserActiveStatusResInfo with the NoCheck parser, sharing that response type
 * with the activation-status and invite-activate transactions.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.RemoveMobileReqInfo;
import im.yixin.b.qiye.network.http.res.UserActiveStatusResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 删除手机
 */
public class RemoveMobileTrans extends FNHttpsTrans {

    public RemoveMobileTrans(final RemoveMobileReqInfo req_info) {
        super(2000, 2129);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        return buildJsonToObjNoCheck(result, UserActiveStatusResInfo.class);
    }

    @Override
    public int getCmd() {
        // Command 455; InviteActiveTrans uses 456.
        return 455;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
