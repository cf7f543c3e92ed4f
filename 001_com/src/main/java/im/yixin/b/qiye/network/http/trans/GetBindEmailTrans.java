/*
 * Queries the bound email: encode turns the stored GetBindEmailReqInfo into JSON, and decode maps
 * the reply onto GetBindEmailResInfo through the checked buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetBindEmailReqInfo;
import im.yixin.b.qiye.network.http.res.GetBindEmailResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetBindEmailTrans extends FNHttpsTrans {

    /**
     * Forwards two fixed integers to FNHttpsTrans and keeps the request for encode to read through
     * getReqData.
     */
    public GetBindEmailTrans(GetBindEmailReqInfo o) {
        super(2000, 2052);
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
        // Uses the two-argument checked parser with no field key, unlike GetAppListTrans and
        // GetBatchUserInfoTrans.
        return buildJsonToObj(resultJson, GetBindEmailResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 540;
    }

    /**
     * Returns null, not an empty map, so callers must check it before use.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
