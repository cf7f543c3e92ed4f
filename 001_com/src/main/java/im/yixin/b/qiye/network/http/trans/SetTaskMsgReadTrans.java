/*
 * Sends a SetTaskMsgReadReqInfo under command 634 and treats the reply as an empty NoResInfo. The
 * constructor stores the request, and encode serializes it through FNHttpsParser.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SetTaskMsgReadReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SetTaskMsgReadTrans extends FNHttpsTrans {

    public SetTaskMsgReadTrans(SetTaskMsgReadReqInfo reqData) {
        // Passes 2000 and 2144 to the base constructor.
        super(2000, 2144);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 634;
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
