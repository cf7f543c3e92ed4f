/*
 * Fetches important notices: the stored GetImportantNoticeInfo is serialized by encode, and decode
 * maps the reply onto GetImportantNoticeResInfo with the NoCheck parser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetImportantNoticeInfo;
import im.yixin.b.qiye.network.http.res.GetImportantNoticeResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetImportantNoticeTrans extends FNHttpsTrans {

    /**
     * The request type here is GetImportantNoticeInfo, not a ReqInfo class. It is stored for
     * encode to serialize.
     */
    public GetImportantNoticeTrans(GetImportantNoticeInfo o) {
        super(2000, 2048);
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
        // Calls buildJsonToObjNoCheck with no key, as GetTicketTrans and GetUpgradeTrans also do,
        // rather than the checked buildJsonToObj.
        return buildJsonToObjNoCheck(resultJson, GetImportantNoticeResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 537;
    }

    /**
     * Returns null, so callers must not assume a properties map.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
