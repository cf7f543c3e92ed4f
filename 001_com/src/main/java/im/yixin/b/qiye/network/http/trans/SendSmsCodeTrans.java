/*
 * Sends a SendSmsCodeReqInfo under command 109 and reads the reply as a NoResInfo. Everything else
 * matches SendSmsCodeLoginedTrans, which uses command 419. The constructor stores the request,
 * which encode later turns into JSON through FNHttpsParser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SendSmsCodeReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SendSmsCodeTrans extends FNHttpsTrans {

    public SendSmsCodeTrans(SendSmsCodeReqInfo reqData) {
        // Uses the same pair of base-constructor values as the logined variant.
        super(2000, 2070);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 109;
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
        // No property map is supplied for this command.
        return null;
    }

}
