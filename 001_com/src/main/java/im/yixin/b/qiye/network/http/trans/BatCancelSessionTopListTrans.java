/*
 * Sends a BatSetSessionTopReqInfo as JSON and decodes the reply into NoResInfo. It takes the same
 * request type as BatSetSessionTopListTrans, so only the constants passed to super and returned by
 * getCmd tell the two calls apart.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.BatSetSessionTopReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 批量取消会话置顶
 */
public class BatCancelSessionTopListTrans extends FNHttpsTrans {

    public BatCancelSessionTopListTrans(BatSetSessionTopReqInfo req) {
        super(2000, 2127);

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
        // This class returns 453, where the set variant returns 437.
        return 453;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
