/*
 * Fetches user info in a batch: the stored GetBatchUserInfoReqInfo is serialized by encode, and
 * decode turns the reply into GetBetchUserInfoListResInfo using the key "contacts".
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetBatchUserInfoReqInfo;
import im.yixin.b.qiye.network.http.res.GetBetchUserInfoListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetBatchUserInfoTrans extends FNHttpsTrans {

    /**
     * Saves the request so that encode can serialize it later. The two integers pass unchanged to
     * the base class.
     */
    public GetBatchUserInfoTrans(GetBatchUserInfoReqInfo o) {
        super(2000, 2081);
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
        // The result class is named GetBetchUserInfoListResInfo, not after this transaction, and
        // the parser receives the key "contacts".
        return buildJsonToObj(resultJson, GetBetchUserInfoListResInfo.class, "contacts");
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 449;
    }

    /**
     * Null is returned instead of a map, so readers of these properties must handle null.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
