/*
 * Fetches corporate team information: the FetchCorpTeamInfoReqInfo given to the constructor is
 * encoded as JSON, and the reply is parsed into FetchCorpTeamInfoResInfo through buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamInfoReqInfo;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamInfoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 根据群ID获取群信息
 */
public class FetchCorpTeamInfoTrans extends FNHttpsTrans {
    public FetchCorpTeamInfoTrans(FetchCorpTeamInfoReqInfo reqInfo) {
        super(2000,2149);
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        // FetchCorpTeamInfosTrans parses into FetchCorpTeamInfosResInfo under command 723 instead.
        return buildJsonToObj(respBody, FetchCorpTeamInfoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 716;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
