/*
 * Requests a compose id from the mail server. It sends an empty JSON object body, a random r URL
 * parameter and a cookie taken from the auth info, and parses the reply into GetComposeIdResInfo
 * using the composeId pattern.
 */
package im.yixin.b.qiye.network.http.trans.email;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.res.email.GetComposeIdResInfo;
import im.yixin.b.qiye.network.http.trans.base.NetEaseEmailHttpTrans;

import java.util.HashMap;

public class GetComposeIdTrans extends NetEaseEmailHttpTrans {


    public GetComposeIdTrans() {
        super(91000, 91001);
    }

    @Override
    public HashMap<String, String> getExtUrlParm() {
        HashMap<String, String> hp = new HashMap<String, String>();
        // A new random value on each call makes each request URL differ, for example ...&r=0.42.
        hp.put("r", String.valueOf(Math.random()));
        return hp;
    }

    @Override
    public Object encode() {
        String body = "{}";
        setReqData(body);
        return body;
    }

    @Override
    public Object decode(String body) throws NetDatasFormatException {
        return buildJsonToContactObj(body, GetComposeIdResInfo.class, "composeId");
    }

    @Override
    public HashMap<String, String> getPropertys() {
        HashMap<String, String> hp = new HashMap<String, String>();
        // Without auth info no cookie header is sent; the other two headers are set regardless.
        if (getAuthInfo() != null) {
            hp.put("cookie", getAuthInfo().getCookie());
        }
        hp.put("Accept", "text/javascript");
        hp.put("Content-Type", "text/plain");
        return hp;
    }

    @Override
    public String getCmdName() {
        return "compose";
    }

}
