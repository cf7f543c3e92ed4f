/*
 * Fetches company configuration: encode serializes the stored GetCompanyConfigReqInfo, and decode
 * maps the reply onto GetCompanyConfigResInfo with the checked parser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetCompanyConfigReqInfo;
import im.yixin.b.qiye.network.http.res.GetCompanyConfigResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetCompanyConfigTrans extends FNHttpsTrans {

    /**
     * The base-constructor values match those of GetCompanyInfoTrans, and only the request and
     * result classes differ.
     */
    public GetCompanyConfigTrans(GetCompanyConfigReqInfo o) {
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
        // The checked parser is called with no field key, so the whole reply maps onto
        // GetCompanyConfigResInfo.
        return buildJsonToObj(resultJson, GetCompanyConfigResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        // Shares command 501 with GetCompanyInfoTrans; only the result class decides how the reply
        // is read.
        return 501;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
