/*
 * Sends a TelDetailReqInfo as JSON and parses the reply into TelBookConferenceResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TelDetailReqInfo;
import im.yixin.b.qiye.network.http.res.TelBookConferenceResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TelDetailTrans extends FNHttpsTrans {

    public TelDetailTrans(TelDetailReqInfo req) {
        super(2000, 0x80f);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // This reuses the result class of the booking, cancel and status transactions, so the
        // reply is read into the same fields as theirs.
        return buildJsonToObj(p, TelBookConferenceResInfo.class);
    }

    @Override
    public int getCmd() {
        // The command code is kept apart from the other Tel transactions, which use nearby but
        // different values.
        return 0x22b;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
