/*
 * Fetches the remark list: the GetRemarkNameReqInfo given to the constructor is serialized by
 * encode, and decode maps the reply onto GetRemarkResInfo, passing the key "items".
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetRemarkNameReqInfo;
import im.yixin.b.qiye.network.http.res.GetRemarkResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetRemarkListTrans extends FNHttpsTrans {

    /**
     * The request class is GetRemarkNameReqInfo, despite this transaction's list name. It is
     * stored for encode.
     */
    public GetRemarkListTrans(GetRemarkNameReqInfo o) {
        super(2000, 2121);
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
        // Passes "items" with the result class, the same key that GetFrequentUserListTrans uses.
        return buildJsonToObj(resultJson, GetRemarkResInfo.class, "items");
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 448;
    }

    /**
     * Returns null, so readers of these properties must check for null.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
