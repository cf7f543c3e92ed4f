/*
 * Fetches the frequent-user list: encode serializes the stored GetFrequentUserListReqInfo, and
 * decode maps the reply onto GetFrequentUserListResInfo, passing the key "items".
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetFrequentUserListReqInfo;
import im.yixin.b.qiye.network.http.res.GetFrequentUserListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetFrequentUserListTrans extends FNHttpsTrans {

    /**
     * Stores the request for encode to retrieve through getReqData. Both integers go directly to
     * FNHttpsTrans.
     */
    public GetFrequentUserListTrans(GetFrequentUserListReqInfo o) {
        super(2000, 2074);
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
        // The key "items" is handed to the parser with the result class. GetRemarkListTrans passes
        // the same key.
        return buildJsonToObj(resultJson, GetFrequentUserListResInfo.class, "items");
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 441;
    }

    /**
     * Returns null instead of a map, so callers must guard against null.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
