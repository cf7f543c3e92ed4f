/*
 * Sends a BindMailAccountReqInfo serialised by FNHttpsParser and decodes the reply into NoResInfo,
 * so no result class specific to this call is built.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.BindMailAccountReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 绑定邮箱账号
 */

public class BindMailAccountTrans extends FNHttpsTrans {

    public BindMailAccountTrans(BindMailAccountReqInfo req) {
        super(2000, 2125);

        setReqData(req);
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
    public int getCmd() {
        return 451;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returning null means no extra properties are supplied, and any reader must handle null
        // rather than an empty map.
        return null;
    }
}
