/*
 * Sends a GetUserStatusReqInfo under command 404 and parses the reply into a GetUserStatusResInfo.
 * SetBusyTrans uses the same command and reply class, but a different request class and base
 * value.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetUserStatusReqInfo;
import im.yixin.b.qiye.network.http.res.GetUserStatusResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SetUserStatusTrans extends FNHttpsTrans {

    public SetUserStatusTrans(GetUserStatusReqInfo reqData) {
        // Passes 2013 here, where SetBusyTrans passes 2014.
        super(2000, 2013);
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
        // Uses the two-argument buildJsonToObj, whereas SetBusyTrans passes an extra null.
        return buildJsonToObj(result, GetUserStatusResInfo.class);
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
