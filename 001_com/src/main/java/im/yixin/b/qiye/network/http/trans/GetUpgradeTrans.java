/*
 * Checks for an upgrade: encode serializes the stored GetUpgradeReqInfo to JSON, and decode maps
 * the reply onto GetUpgradeResInfo through the NoCheck parser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetUpgradeReqInfo;
import im.yixin.b.qiye.network.http.res.GetUpgradeResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetUpgradeTrans extends FNHttpsTrans {

    /**
     * Hands two fixed integers to FNHttpsTrans and keeps the request for encode.
     */
    public GetUpgradeTrans(GetUpgradeReqInfo o) {
        super(2000, 2016);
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
        // Calls buildJsonToObjNoCheck with only the result class, as GetTicketTrans and
        // GetImportantNoticeTrans do.
        return buildJsonToObjNoCheck(resultJson, GetUpgradeResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 600;
    }

    /**
     * Returns null, so callers reading these properties must allow for a missing map.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
