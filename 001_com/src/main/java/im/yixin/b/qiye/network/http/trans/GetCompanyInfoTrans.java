/*
 * Fetches company info: encode turns the stored GetCompanyInfoReqInfo into JSON, and decode maps
 * the reply onto GetCompanyInfoResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetCompanyInfoReqInfo;
import im.yixin.b.qiye.network.http.res.GetCompanyInfoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetCompanyInfoTrans extends FNHttpsTrans {

    /**
     * Passes the same two integers that GetCompanyConfigTrans uses, then stores the request for
     * encode.
     */
    public GetCompanyInfoTrans(GetCompanyInfoReqInfo o) {
        super(2000, 2120);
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
        // Parses the reply into GetCompanyInfoResInfo with the checked parser and no field key.
        return buildJsonToObj(resultJson, GetCompanyInfoResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        // Returns the same command as GetCompanyConfigTrans, so the two differ only in the types
        // they carry.
        return 501;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
