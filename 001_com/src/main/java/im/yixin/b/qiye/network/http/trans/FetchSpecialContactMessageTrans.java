/*
 * Fetches special-contact messages: the constructor stores a FetchSpecialContactMessageReqInfo,
 * encode turns that stored request into JSON through FNHttpsParser, and decode maps the reply
 * string onto FetchSpecialContactMessageResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchSpecialContactMessageReqInfo;
import im.yixin.b.qiye.network.http.res.FetchSpecialContactMessageResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 获取特殊联系人消息trans
 */
public class FetchSpecialContactMessageTrans extends FNHttpsTrans {

    /**
     * The request must be given here, because encode reads it back through getReqData. The two
     * integers go straight to the FNHttpsTrans constructor.
     */
    public FetchSpecialContactMessageTrans(FetchSpecialContactMessageReqInfo o) {
        super(2000, 2130);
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
        // Unlike most sibling transactions, this calls the NoCheck parser variant and passes the
        // key "data" along with the result class.
        return buildJsonToObjNoCheck(resultJson, FetchSpecialContactMessageResInfo.class, "data");
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 905;
    }

    /**
     * Returns null rather than an empty map, so any caller of getPropertys has to allow for null.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
