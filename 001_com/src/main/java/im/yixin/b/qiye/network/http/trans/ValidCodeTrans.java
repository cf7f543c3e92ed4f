/*
 * Sends a ValidCodeReqInfo as JSON through the encrypting base. The reply is parsed as NoResInfo,
 * so only the result code and message matter to callers, read through isSuccess and getResMsg.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.ValidCodeReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class ValidCodeTrans extends FNHttpsTrans {

    public ValidCodeTrans(ValidCodeReqInfo reqInfo) {
        super(2000, 2006);
        this.setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(this.getReqData());
    }

    @Override
    public Object decode(String deBody) throws NetDatasFormatException {
        // An empty deBody makes buildJsonToObj throw NetDatasFormatException before anything is
        // parsed.
        return buildJsonToObj(deBody, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        // FNHttpsPolicy.buildUrl turns this number into the request URL.
        return 104;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
