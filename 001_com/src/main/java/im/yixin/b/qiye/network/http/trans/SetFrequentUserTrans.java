/*
 * Sends a SetFrequentUserReqInfo under command 440, and the reply is parsed as a
 * GetFrequentUserListResInfo rather than an empty result. So one call both sends the change and
 * returns list data to the caller.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SetFrequentUserReqInfo;
import im.yixin.b.qiye.network.http.res.GetFrequentUserListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SetFrequentUserTrans extends FNHttpsTrans {

    public SetFrequentUserTrans(SetFrequentUserReqInfo reqData) {
        super(2000, 2075);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 440;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // The extra argument "items" is passed along with the target class. This differs from the
        // two-argument calls used by most commands here.
        return buildJsonToObj(result, GetFrequentUserListResInfo.class, "items");
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, so no property map is supplied.
        return null;
    }
}
