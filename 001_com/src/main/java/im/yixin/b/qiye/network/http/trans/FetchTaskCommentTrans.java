/*
 * Fetches task comments: the constructor keeps a FetchTaskCommentReqInfo, encode serializes it to
 * JSON, and decode maps the reply onto FetchTaskCommentResInfo through the inherited
 * buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchTaskCommentReqInfo;
import im.yixin.b.qiye.network.http.res.FetchTaskCommentResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class FetchTaskCommentTrans extends FNHttpsTrans {

    /**
     * Stores the request so that encode can read it back later through getReqData. The two
     * integers are handed unchanged to FNHttpsTrans.
     */
    public FetchTaskCommentTrans(FetchTaskCommentReqInfo o) {
        super(2000, 2140);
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
        // Uses the two-argument buildJsonToObj with no field key, unlike transactions such as
        // GetAppListTrans that pass one.
        return buildJsonToObj(resultJson, FetchTaskCommentResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 628;
    }

    /**
     * Returns null, not an empty map, so callers must check for null before reading properties.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
