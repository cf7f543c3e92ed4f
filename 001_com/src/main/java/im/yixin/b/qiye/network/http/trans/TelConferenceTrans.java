/*
 * A transaction built without a request argument that parses the reply into
 * TelBookConferenceResInfo with the two-argument parser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.res.TelBookConferenceResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TelConferenceTrans extends FNHttpsTrans {

    public TelConferenceTrans() {
        // Only the base constructor runs here. Because no request is set, what encode serializes
        // comes entirely from the base class's state.
        super(2000, 0x806);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        return buildJsonToObj(p, TelBookConferenceResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x22d;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
