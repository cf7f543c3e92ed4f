/*
 * Serialises a BatSetSessionTopReqInfo to JSON for sending and parses the reply as NoResInfo. Its
 * shape matches BatCancelSessionTopListTrans, which reuses the same request class.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.BatSetSessionTopReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 批量设置会话置顶
 */
public class BatSetSessionTopListTrans extends FNHttpsTrans {

    public BatSetSessionTopListTrans(BatSetSessionTopReqInfo req) {
        // The second constant, 2085, and the getCmd value are the only data specific to this
        // class; encode and decode are the same as in the cancel variant.
        super(2000, 2085);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 437;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
