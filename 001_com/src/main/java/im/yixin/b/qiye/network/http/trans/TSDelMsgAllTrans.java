/*
 * Sends command 533 with no request object and expects an empty NoResInfo reply. Unlike the other
 * commands here, its constructor never calls setReqData.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSDelMsgAllTrans extends FNHttpsTrans {

    public TSDelMsgAllTrans() {
        // No request is stored, so encode serializes whatever getReqData returns.
        super(2000, 2044);
    }

    @Override
    public int getCmd() {
        return 533;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // The reply is parsed into NoResInfo and returned as is.
        return buildJsonToObj(result, NoResInfo.class);
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
