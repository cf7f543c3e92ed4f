/*
 * Sends a CheckSmsCodeReqInfo as JSON and decodes the reply into NoResInfo with buildJsonToObj,
 * unlike the group check classes, which use the NoCheck variant.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.CheckSmsCodeReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 校验短信验证码
 */
public class CheckSmsCodeTrans extends FNHttpsTrans {

    public CheckSmsCodeTrans(CheckSmsCodeReqInfo req) {
        super(2000, 2123);
        // The request must be stored here before encode runs, because encode reads it back with
        // getReqData.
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
        return 113;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
