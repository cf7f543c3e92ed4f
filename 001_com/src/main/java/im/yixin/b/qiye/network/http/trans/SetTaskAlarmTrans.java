/*
 * Serializes a SetTaskAlarmReqInfo for command 627 and expects a NoResInfo reply. The constructor
 * must store the request first, because encode reads it back through getReqData.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SetTaskAlarmReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class SetTaskAlarmTrans extends FNHttpsTrans {

    public SetTaskAlarmTrans(SetTaskAlarmReqInfo reqData) {
        // Passes 2000 and 2137 to the base before the request is set.
        super(2000, 2137);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 627;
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
