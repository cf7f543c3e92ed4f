/*
 * Fetches department data: the GetDepartmentReqInfo kept by the constructor is serialized by
 * encode, and decode maps the reply onto GetDepartmentResInfo through the checked buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetDepartmentReqInfo;
import im.yixin.b.qiye.network.http.res.GetDepartmentResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetDepartmentTrans extends FNHttpsTrans {

    /**
     * Stores the request for encode to read back through getReqData. The two integers go to
     * FNHttpsTrans unchanged.
     */
    public GetDepartmentTrans(GetDepartmentReqInfo o) {
        super(2000, 2118);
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
        // Uses the two-argument parser, so no field key is named for the reply.
        return buildJsonToObj(resultJson, GetDepartmentResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 444;
    }

    /**
     * Returns null, not an empty map, and callers must handle that.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
