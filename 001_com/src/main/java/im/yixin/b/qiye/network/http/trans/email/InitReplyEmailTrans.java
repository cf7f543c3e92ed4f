/*
 * Sends a caller-encoded replyMessage request with the auth cookie and a form-encoded content
 * type, and parses the reply into InitReplyEmailResInfo.
 */
package im.yixin.b.qiye.network.http.trans.email;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.res.email.InitReplyEmailResInfo;
import im.yixin.b.qiye.network.http.trans.base.NetEaseEmailHttpTrans;

import java.util.HashMap;

public class InitReplyEmailTrans extends NetEaseEmailHttpTrans {
    private String reqData;

    public InitReplyEmailTrans(String reqEncode) {
        super(91000, 91003);
        reqData = reqEncode;
    }

    @Override
    public HashMap<String, String> getExtUrlParm() {
        // No extra parameters are added, so the URL carries only sid and func.
        return new HashMap<String, String>();
    }

    @Override
    public Object encode() {
        // The stored string is both recorded through setReqData and returned as the request body.
        String body = reqData;
        setReqData(body);
        return body;
    }

    @Override
    public Object decode(String body) throws NetDatasFormatException {
        // Unlike the forward and send transactions, this one passes the reply text to the parser
        // without rewriting quotes or dates.
        return buildJsonToContactObj(body, InitReplyEmailResInfo.class);
    }

    @Override
    public HashMap<String, String> getPropertys() {
        HashMap<String, String> hp = new HashMap<String, String>();
        if (getAuthInfo() != null) {
            hp.put("cookie", getAuthInfo().getCookie());
        }
        hp.put("Accept", "text/javascript");
        hp.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        return hp;
    }

    @Override
    public String getCmdName() {
        return "replyMessage";
    }

}
