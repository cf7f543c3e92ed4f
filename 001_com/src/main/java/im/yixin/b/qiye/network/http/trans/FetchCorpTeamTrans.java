/*
 * Syncs corporate team data from a TimeTagReqInfo: encode serializes the stored request as JSON,
 * and decode parses the reply into FetchCorpTeamsResInfo with buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TimeTagReqInfo;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamsResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 同步群资料
 */
public class FetchCorpTeamTrans extends FNHttpsTrans {
    /**
     * Takes the shared TimeTagReqInfo rather than a request class of its own.
     */
    public FetchCorpTeamTrans(TimeTagReqInfo reqInfo) {
        super(2000,2147);
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody, FetchCorpTeamsResInfo.class);
    }

    @Override
    public int getCmd() {
        return 710;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Null, so no extra properties are supplied.
        return null;
    }
}
