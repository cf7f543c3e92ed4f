/*
 * Syncs the list of applications to corporate teams: a FetchCorpTeamApplyListReqInfo set in the
 * constructor is sent as JSON, and the reply is parsed into FetchCorpTeamApplyListResInfo by
 * buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamApplyListReqInfo;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamApplyListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 同步群申请列表
 */
public class FetchCorpTeamApplyListTrans extends FNHttpsTrans {
    public FetchCorpTeamApplyListTrans(FetchCorpTeamApplyListReqInfo reqInfo) {
        super(2000,2156);
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody, FetchCorpTeamApplyListResInfo.class);
    }

    @Override
    public int getCmd() {
        return 720;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Null, so no extra properties accompany the request.
        return null;
    }
}
