/*
 * Sends a TSDelMsgReqInfo as JSON under command 532 and reads the reply as a NoResInfo. The
 * request stored by the constructor is what encode serializes.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSDelMsgReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSDelMsgTrans extends FNHttpsTrans {

    public TSDelMsgTrans(TSDelMsgReqInfo reqData) {
        // Passes 2000 and 2043 to the base, one below the 2044 used by TSDelMsgAllTrans.
        super(2000, 2043);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 532;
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
        // Returns null, so no property map is supplied.
        return null;
    }

}
