/*
 * Sends an AtTeamMemberReqInfo serialised by FNHttpsParser and decodes the reply into NoResInfo,
 * the same reply type that several sibling calls share.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.AtTeamMemberReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * @群成员
 */
public class AtTeamMemberTrans extends FNHttpsTrans {
    public AtTeamMemberTrans(AtTeamMemberReqInfo req) {
        super(2000, 2158);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        // The constant 722 sits next to the team codes 712, 719 and 721 that sibling classes
        // return.
        return 722;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
