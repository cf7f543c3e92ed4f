/*
 * Sends a TelHistoryReqInfo as JSON and parses the reply into TelHistoryResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TelHistoryReqInfo;
import im.yixin.b.qiye.network.http.res.TelHistoryResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TelHistoryTrans extends FNHttpsTrans {

    public TelHistoryTrans(TelHistoryReqInfo req) {
        super(2000, 0x809);
        // The request is stored before encode can run, and encode reads it back only through
        // getReqData.
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // No key is passed, so the whole reply string goes to the parser with TelHistoryResInfo as
        // the target.
        return buildJsonToObj(p, TelHistoryResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x228;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
