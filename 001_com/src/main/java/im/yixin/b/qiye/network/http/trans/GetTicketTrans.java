/*
 * Fetches a ticket: encode turns the stored GetTicketReqInfo into JSON, and decode maps the reply
 * onto GetTicketResInfo with the NoCheck parser variant.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetTicketReqInfo;
import im.yixin.b.qiye.network.http.res.GetTicketResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetTicketTrans extends FNHttpsTrans {

    /**
     * Stores the request for encode to read back through getReqData. The two integers go straight
     * to FNHttpsTrans.
     */
    public GetTicketTrans(GetTicketReqInfo o) {
        super(2000, 2029);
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
        // Uses buildJsonToObjNoCheck with no key, unlike the checked buildJsonToObj of most
        // siblings.
        return buildJsonToObjNoCheck(resultJson, GetTicketResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 901;
    }

    /**
     * Returns null, not an empty map, so callers must test for null.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }


}
