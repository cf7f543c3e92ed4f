/*
 * Fetches children of a department: the GetChildByDepIdReqInfo stored at construction is
 * serialized by encode, and the reply is decoded into GetChildByDepIdResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetChildByDepIdReqInfo;
import im.yixin.b.qiye.network.http.res.GetChildByDepIdResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetChildByDepIdTrans extends FNHttpsTrans {

    /**
     * Stores the request so that encode can later pull it back with getReqData. The two integers
     * go to FNHttpsTrans as given.
     */
    public GetChildByDepIdTrans(GetChildByDepIdReqInfo o) {
        super(2000, 2119);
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
        // Maps the reply onto GetChildByDepIdResInfo with the checked parser and no field key.
        return buildJsonToObj(resultJson, GetChildByDepIdResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 445;
    }

    /**
     * Returns null, so any caller must treat the properties as possibly absent.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
