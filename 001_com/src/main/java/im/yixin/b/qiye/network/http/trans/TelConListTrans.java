/*
 * A transaction built without a request argument that parses the reply into TelConListResInfo
 * under the key "conferences".
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.res.TelConListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TelConListTrans extends FNHttpsTrans {

    public TelConListTrans() {
        // setReqData is never called here, so encode serializes whatever getReqData returns from
        // the base class.
        super(2000, 0x807);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        return buildJsonToObj(p, TelConListResInfo.class, "conferences");
    }

    @Override
    public int getCmd() {
        return 0x227;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
