/*
 * Sends a SetRemarkNameReqInfo as JSON under command 447 and parses the reply into a
 * SetRemarkResInfo. The constructor stores the request before encode runs, and decode hands back
 * what buildJsonToObj produces.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SetRemarkNameReqInfo;
import im.yixin.b.qiye.network.http.res.SetRemarkResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SetRemarkNameTrans extends FNHttpsTrans {

    public SetRemarkNameTrans(SetRemarkNameReqInfo reqData) {
        // Passes 2000 and 2073 to the base, then stores the request for encode.
        super(2000, 2073);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 447;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // Parsed with the two-argument buildJsonToObj, with no extra argument.
        return buildJsonToObj(result, SetRemarkResInfo.class);
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
