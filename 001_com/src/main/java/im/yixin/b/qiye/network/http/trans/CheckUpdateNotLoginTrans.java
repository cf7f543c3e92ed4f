/*
 * Sends an upgrade check that needs no login: the constructor stores a GetUpgradeReqInfo, encode
 * turns it into JSON, and decode maps the reply onto GetUpgradeResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetUpgradeReqInfo;
import im.yixin.b.qiye.network.http.res.GetUpgradeResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 检测版本更新即没有登陆的Trans
 */
public class CheckUpdateNotLoginTrans extends FNHttpsTrans{
    public CheckUpdateNotLoginTrans(GetUpgradeReqInfo req_content) {
        super(2000, 2062);
        // This must run here because encode reads the payload back only through getReqData.
        setReqData(req_content);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObjNoCheck(respBody, GetUpgradeResInfo.class);
    }

    @Override
    public int getCmd() {
        return 112;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, so no extra properties are given for this request.
        return null;
    }
}
