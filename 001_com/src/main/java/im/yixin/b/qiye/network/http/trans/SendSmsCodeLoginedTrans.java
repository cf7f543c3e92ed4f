/*
 * Sends a SendSmsCodeReqInfo as JSON under command number 419 and parses the reply into a
 * NoResInfo. The constructor stores the request, so encode can serialize it later.
 * SendSmsCodeTrans has the same request type, reply type and constructor values, but uses command
 * 109.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SendSmsCodeReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SendSmsCodeLoginedTrans extends FNHttpsTrans {

    public SendSmsCodeLoginedTrans(SendSmsCodeReqInfo reqData) {
        // Two fixed integers go to the base constructor before the request data is stored.
        super(2000, 2070);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 419;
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
    public HashMap<String, String> getPropertys() {
        // Returns null, so this command supplies no property map.
        return null;
    }

}
