/*
 * Sends a TelIdReqInfo as JSON and parses the reply into TelBookConferenceResInfo, the same result
 * type the detail and status transactions use.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TelIdReqInfo;
import im.yixin.b.qiye.network.http.res.TelBookConferenceResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TelCancelTrans extends FNHttpsTrans {

    public TelCancelTrans(TelIdReqInfo req) {
        super(2000, 0x815);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // The result class is shared with other Tel transactions, so any change to
        // TelBookConferenceResInfo also changes how this reply is read.
        return buildJsonToObj(p, TelBookConferenceResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x22c;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
