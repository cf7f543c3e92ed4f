/*
 * Sends an unbind-email request from InlineUnBindEmailReqInfo as JSON and reports command 413.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.InlineUnBindEmailReqInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 解绑邮箱
 */
public class InlineUnBindEmailTrans extends FNHttpsTrans {

    public InlineUnBindEmailTrans(final InlineUnBindEmailReqInfo req_info) {
        // Every directly derived transaction shown passes 2000 first; the second value, 2065 here,
        // differs per transaction.
        super(2000, 2065);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        // Like InlineBindEmailTrans, decodes into a plain String with buildJsonToObjNoCheck
        // instead of a response class.
        return buildJsonToObjNoCheck(result, String.class);
    }

    @Override
    public int getCmd() {
        return 413;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
