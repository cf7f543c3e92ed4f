/*
 * Sends a SetBusyReqInfo as JSON under command 404 and parses the reply into a
 * GetUserStatusResInfo. SetUserStatusTrans shares command 404 but passes 2013 rather than 2014 to
 * the base constructor.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SetBusyReqInfo;
import im.yixin.b.qiye.network.http.res.GetUserStatusResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SetBusyTrans extends FNHttpsTrans {

    public SetBusyTrans(SetBusyReqInfo reqData) {
        super(2000, 2014);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 404;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // Uses the three-argument buildJsonToObj with null as the extra argument.
        // SetUserStatusTrans calls the two-argument form instead.
        return buildJsonToObj(result, GetUserStatusResInfo.class, null);
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, so there are no extra properties.
        return null;
    }

}
