/*
 * Serializes a SetCorpTeamManagerReqInfo to JSON for command 717 and expects an empty NoResInfo
 * reply. The request is stored at construction, and encode reads it back through getReqData.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SetCorpTeamManagerReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SetCorpTeamManagerTrans extends FNHttpsTrans {

    public SetCorpTeamManagerTrans(SetCorpTeamManagerReqInfo reqData) {
        // The second base value, 2152, is specific to this command. The first, 2000, is shared by
        // every class in this document.
        super(2000,
                2152);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 717;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // The reply is parsed into NoResInfo, and buildJsonToObj's result is returned unchanged.
        return buildJsonToObj(result, NoResInfo.class);
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
