/*
 * Invites a user to activate: encode serializes the stored InviteActiveReqInfo, and decode maps
 * the reply onto UserActiveStatusResInfo, the same response class the activation-status and
 * remove-mobile transactions use, via the NoCheck parser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.InviteActiveReqInfo;
import im.yixin.b.qiye.network.http.res.UserActiveStatusResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 邀请用户激活
 *
 */
public class InviteActiveTrans extends FNHttpsTrans {

    public InviteActiveTrans(final InviteActiveReqInfo req_info) {
        super(2000, 2128);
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
        // Command 456, next to RemoveMobileTrans's 455.
        return 456;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
