/*
 * Asks whether the current email has been verified: encode serializes the stored
 * InlineEmailAuthReqInfo to JSON, decode maps the answer onto InlineEmailAuthResInfo, and getCmd
 * returns 414.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.InlineEmailAuthReqInfo;
import im.yixin.b.qiye.network.http.res.InlineEmailAuthResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 当前邮箱是否验证成功
 */
public class InlineEmailAuthTrans extends FNHttpsTrans {

    public InlineEmailAuthTrans(final InlineEmailAuthReqInfo req_info) {
        // The second base value, 2066, and command 414 fall between those of
        // InlineUnBindEmailTrans (2065, 413) and InlineGetBindInfoTrans (2067, 415).
        super(2000, 2066);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        return buildJsonToObj(result, InlineEmailAuthResInfo.class);
    }

    @Override
    public int getCmd() {
        return 414;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
