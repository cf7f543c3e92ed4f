/*
 * Fetches the session top list. No request object is supplied, so encode serializes whatever
 * getReqData holds, and decode maps the reply onto GetSessionTopListResInfo using the key
 * "result".
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.res.GetSessionTopListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetSessionTopListTrans extends FNHttpsTrans {

    /**
     * The only constructor that calls no setReqData, so it stores no request of its own.
     */
    public GetSessionTopListTrans() {
        super(2000, 2084);
    }

    /**
     * 生成json
     */
    @Override
    public Object encode() {
        // Serializes getReqData even though this class never sets it, so the result depends on the
        // base state alone.
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    /**
     * 解析json
     */
    @Override
    public Object decode(String resultJson) throws NetDatasFormatException {
        // The key "result" goes to the parser together with the result class.
        return buildJsonToObj(resultJson, GetSessionTopListResInfo.class, "result");
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 429;
    }

    /**
     * Returns null, so callers must handle the absent map.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
