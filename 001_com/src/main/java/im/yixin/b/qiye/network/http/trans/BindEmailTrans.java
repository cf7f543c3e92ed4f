/*
 * Sends a BindEmailReqInfo as JSON and maps the reply onto BindEmailResInfo with buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.BindEmailReqInfo;
import im.yixin.b.qiye.network.http.res.BindEmailResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * Unlike BindMailAccountTrans, which decodes to NoResInfo, this call has its own result type.
 */
public class BindEmailTrans extends FNHttpsTrans {

    public BindEmailTrans(BindEmailReqInfo req) {
        // 2000 is shared with every sibling, and 2050 is this class's own.
        super(2000, 2050);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, BindEmailResInfo.class);
    }

    @Override
    public int getCmd() {
        return 538;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
