/*
 * Requests an app list: encode serializes the stored GetAppListReqInfo to JSON, and decode maps
 * the reply onto GetAppListResInfo, naming the key "companys" for the parser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetAppListReqInfo;
import im.yixin.b.qiye.network.http.res.GetAppListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetAppListTrans extends FNHttpsTrans {

    /**
     * Stores the request for encode to read back through getReqData. The two integers go straight
     * to FNHttpsTrans.
     */
    public GetAppListTrans(GetAppListReqInfo o) {
        super(2000, 2025);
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
        // The extra argument "companys" is passed with the result class. Spelling changes here
        // must match what the reply actually contains.
        return buildJsonToObj(resultJson, GetAppListResInfo.class, "companys");
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 410;
    }

    /**
     * Returns null, so callers cannot assume a properties map exists.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
