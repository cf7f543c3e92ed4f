/*
 * Sends a TelGetDetailAndStatusReqInfo as JSON and parses the reply into TelBookConferenceResInfo.
 * It works like TelDetailTrans but has its own request type and codes.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TelGetDetailAndStatusReqInfo;
import im.yixin.b.qiye.network.http.res.TelBookConferenceResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TelGetDetailAndStatusTrans extends FNHttpsTrans {

    public TelGetDetailAndStatusTrans(TelGetDetailAndStatusReqInfo req) {
        super(2000, 0x814);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // The two-argument buildJsonToObj is used here, while the booking transaction parses the
        // same class through buildJsonToObjNoCheck.
        return buildJsonToObj(p, TelBookConferenceResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x231;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
