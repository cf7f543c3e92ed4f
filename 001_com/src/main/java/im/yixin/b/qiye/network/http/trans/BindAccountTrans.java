/*
 * Sends a BindAccountReqInfo as JSON and reads the reply as a LoginResInfo through the inherited
 * buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.BindAccountReqInfo;
import im.yixin.b.qiye.network.http.res.LoginResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * Overrides only the four hooks and keeps no state beyond the request set in the constructor.
 */
public class BindAccountTrans extends FNHttpsTrans {
    public BindAccountTrans(BindAccountReqInfo req) {
        super(2000, 2124);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, LoginResInfo.class);
    }

    @Override
    public int getCmd() {
        // The value 114 is returned for every instance, whatever the request holds.
        return 114;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
