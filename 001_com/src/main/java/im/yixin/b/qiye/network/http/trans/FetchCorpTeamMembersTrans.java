/*
 * Syncs the members of a corporate team: the FetchCorpTeamMembersReqInfo stored at construction is
 * serialized by encode, and decode parses the reply into FetchCorpTeamMembersResInfo with
 * buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamMembersReqInfo;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamMembersResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 同步企业群成员
 */
public class FetchCorpTeamMembersTrans extends FNHttpsTrans {
    public FetchCorpTeamMembersTrans(FetchCorpTeamMembersReqInfo reqInfo) {
        super(2000,2150);
        // Must be set here, as encode only reads getReqData.
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody, FetchCorpTeamMembersResInfo.class);
    }

    @Override
    public int getCmd() {
        // FetchCorpTeamTrans uses 710.
        return 711;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
