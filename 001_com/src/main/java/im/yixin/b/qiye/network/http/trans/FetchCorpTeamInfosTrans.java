/*
 * Requests corporate team information with a FetchCorpTeamInfosReqInfo: encode serializes the
 * stored request to JSON, and decode reads the reply into FetchCorpTeamInfosResInfo through
 * buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamInfosReqInfo;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamInfosResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 根据群ID获取群信息
 */
public class FetchCorpTeamInfosTrans extends FNHttpsTrans {
    public FetchCorpTeamInfosTrans(FetchCorpTeamInfosReqInfo reqInfo) {
        super(2000,2159);
        // Stored so encode can read it back through getReqData.
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody, FetchCorpTeamInfosResInfo.class);
    }

    @Override
    public int getCmd() {
        // This differs from 716 in FetchCorpTeamInfoTrans, which also takes different request and
        // result types.
        return 723;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
