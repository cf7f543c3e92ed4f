/*
 * Sends an AgreeCorpTeamApplyReqInfo as JSON and decodes the reply into NoResInfo, so no result
 * type specific to this call is built.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.AgreeCorpTeamApplyReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 同意申请加入企业群
 */

public class AgreeCorpTeamApplyTrans extends FNHttpsTrans {

    public AgreeCorpTeamApplyTrans(AgreeCorpTeamApplyReqInfo req) {
        super(2000, 2157);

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
        return 721;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, not an empty map, so anything that reads these properties must test for
        // null first.
        return null;
    }
}
