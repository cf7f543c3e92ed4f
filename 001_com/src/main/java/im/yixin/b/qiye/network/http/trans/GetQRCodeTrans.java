/*
 * Requests a QR code: encode serializes the stored GetQRCodeReqInfo to JSON, and decode maps the
 * reply onto GetQRCodeResInfo through the checked buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetQRCodeReqInfo;
import im.yixin.b.qiye.network.http.res.GetQRCodeResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetQRCodeTrans extends FNHttpsTrans {

    /**
     * Saves the request so that encode can read it back. The two integers pass unchanged to
     * FNHttpsTrans.
     */
    public GetQRCodeTrans(GetQRCodeReqInfo o) {
        super(2000, 2021);
        setReqData(o);
    }

    /**
     * 生成json
     */
    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    /**
     * 解析json
     */
    @Override
    public Object decode(String resultJson) throws NetDatasFormatException {
        // Uses the two-argument checked parser with no field key for the reply.
        return buildJsonToObj(resultJson, GetQRCodeResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 704;
    }

    /**
     * Returns null rather than an empty map, which callers must handle.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
