/*
 * Sends a SessionTopInfo under command 430 and reads the reply as an empty NoResInfo. The request
 * object is stored by the constructor and serialized by encode through FNHttpsParser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SessionTopInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SetSessionTopTrans extends FNHttpsTrans {

    public SetSessionTopTrans(SessionTopInfo reqData) {
        // The base receives 2000 and 2082, and then the request data is recorded.
        super(2000, 2082);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 430;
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
    public HashMap<String, String> getPropertys() {
        // Returns null, so there are no extra properties for this command.
        return null;
    }
}
