/*
 * Sends a member's request to join a corporate team: the EnterCorpTeamReqInfo is stored in the
 * constructor, encoded as JSON, and the reply is parsed into NoResInfo through buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.EnterCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 企业群组-成员加入群
 */
public class EnterCorpTeamTrans extends FNHttpsTrans {
    public EnterCorpTeamTrans(EnterCorpTeamReqInfo reqInfo) {
        super(2000, 2146);
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        // ExitCorpTeamTrans returns 714 and shares the same encode and decode shape.
        return 713;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
