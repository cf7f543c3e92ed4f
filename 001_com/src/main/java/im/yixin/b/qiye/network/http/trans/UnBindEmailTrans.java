/*
 * Sends an UnBindEmailReqInfo as JSON and parses the reply into BindEmailResInfo, a result type
 * whose name refers to binding.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.UnBindEmailReqInfo;
import im.yixin.b.qiye.network.http.res.BindEmailResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class UnBindEmailTrans extends FNHttpsTrans {

    public UnBindEmailTrans(UnBindEmailReqInfo req) {
        super(2000, 0x803);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // No unbind-specific result class is used, so any change to BindEmailResInfo also changes
        // how this reply is read.
        return buildJsonToObj(p, BindEmailResInfo.class);
    }

    @Override
    public int getCmd() {
        return 0x21b;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
