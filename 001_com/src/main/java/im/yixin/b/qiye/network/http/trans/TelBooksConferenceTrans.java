/*
 * Sends a TelBookConferenceReqInfo as JSON and parses the reply into TelBookConferenceResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TelBookConferenceReqInfo;
import im.yixin.b.qiye.network.http.res.TelBookConferenceResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TelBooksConferenceTrans extends FNHttpsTrans {

    public TelBooksConferenceTrans(TelBookConferenceReqInfo req) {
        super(2000, 0x808);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // Unlike every other transaction here, decode calls buildJsonToObjNoCheck instead of
        // buildJsonToObj. Switching to the other method would send this reply through a different
        // base-class parser.
        return buildJsonToObjNoCheck(p, TelBookConferenceResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x229;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
