/*
 * Sends a bind-email request built from InlineBindEmailReqInfo as JSON and reports command 412.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.InlineBindEmailReqInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 绑定邮箱
 */
public class InlineBindEmailTrans extends FNHttpsTrans {

    public InlineBindEmailTrans(final InlineBindEmailReqInfo req_info) {
        super(2000, 2064);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        // Maps the reply onto a plain String through the NoCheck parser, so no dedicated response
        // class is involved; InlineUnBindEmailTrans decodes the same way.
        return buildJsonToObjNoCheck(result, String.class);
    }

    @Override
    public int getCmd() {
        return 412;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
