/*
 * Sends an UpdateCorpTeamInfoReqInfo as JSON and parses the reply into NoResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.UpdateCorpTeamInfoReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class UpdateCorpTeamInfoTrans extends FNHttpsTrans {

    public UpdateCorpTeamInfoTrans(UpdateCorpTeamInfoReqInfo infoReqInfo) {
        super(2000, 0x867);
        setReqData(infoReqInfo);
    }

    @Override
    public Object encode() {
        // this.getReqData is the same call the other transactions make without the qualifier, and
        // it returns the object stored by the constructor.
        return FNHttpsParser.buildObjToJson(this.getReqData());
    }

    @Override
    public Object decode(String res) throws NetDatasFormatException {
        // The inherited parser is called explicitly through super. The local variable is returned
        // unchanged.
        Object job = super.buildJsonToObj(res, NoResInfo.class);
        return job;
    }

    @Override
    public int getCmd() {
        return 0x2CE;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
