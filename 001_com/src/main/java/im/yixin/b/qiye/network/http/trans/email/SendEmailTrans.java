/*
 * Sends a caller-encoded compose request with the auth cookie and a form-encoded body. It uses the
 * same func as GetComposeIdTrans but response action 91002, and parses the reply into
 * InitReplyEmailResInfo after the same quote and date rewriting as forwarding.
 */
package im.yixin.b.qiye.network.http.trans.email;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.res.email.InitReplyEmailResInfo;
import im.yixin.b.qiye.network.http.trans.base.NetEaseEmailHttpTrans;

import java.util.HashMap;

public class SendEmailTrans extends NetEaseEmailHttpTrans {
    private String reqData;

    public SendEmailTrans(String reqEncode) {
        super(91000, 91002);
        reqData = reqEncode;
    }

    @Override
    public HashMap<String, String> getExtUrlParm() {
        return new HashMap<String, String>();
    }

    @Override
    public Object encode() {
        String body = reqData;
        setReqData(body);
        return body;
    }

    @Override
    public Object decode(String body) throws NetDatasFormatException {
        // 转义双引号，并把 modifiedDate 的 new Date(...) 包进引号
        body = body.replaceAll("\"", "\\\\\"");
        // Quotes were escaped just above; this opens a quote before each new Date value so it can
        // be read as a string.
        body = body.replaceAll("'modifiedDate':new Date", "'modifiedDate':'new Date");
        int idx = body.indexOf("'modifiedDate':'new Date");
        if (idx != -1) {
            // The closing quote goes after the first ) that follows the first match, so new
            // Date(x) becomes 'new Date(x)'; without a ) nothing is added.
            int endidx = body.indexOf(")", idx);
            if (endidx != -1) {
                body = body.substring(0, endidx + 1) + "'" + body.substring(endidx + 1, body.length());
            }
        }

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
        return "compose";
    }

}
