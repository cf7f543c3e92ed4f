/*
 * Builds and parses requests for a mail server's mailbox commands on top of HttpTrans. The
 * constructor takes the current auth info, and buildEmalCmdUrl joins its domain and sid with the
 * subclass's getCmdName and getExtUrlParm to make the request URL, which getURL wraps. Subclasses
 * supply encode for the request body, which buildRequstBody turns into text, and getPropertys for
 * the headers that buildHeader copies. A reply string goes to buildResposeBody, which hands it to
 * the subclass's decode. decode normally calls a buildJsonToContactObj overload, which stores the
 * parsed code, message and body in the result fields.
 */
package im.yixin.b.qiye.network.http.trans.base;

import android.text.TextUtils;

import com.squareup.okhttp.Headers;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.work.email.EmailProvider;
import im.yixin.b.qiye.network.http.policy.BaseResult;
import im.yixin.b.qiye.network.http.policy.NetEaseEmailAuthInfo;
import im.yixin.b.qiye.network.http.policy.NetEaseEmailHttpParser;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class NetEaseEmailHttpTrans extends HttpTrans {
    private NetEaseEmailAuthInfo authInfo;

    public NetEaseEmailHttpTrans(int action, int resAction) {
        super(action, resAction);

        // Auth info is read once here, so later changes in EmailProvider reach this object only
        // through setAuthInfo.
        setAuthInfo(EmailProvider.getAuthInfo());
    }

    @Override
    public int getCmd() {
        return getAction();
    }

    public NetEaseEmailAuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(NetEaseEmailAuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    @Override
    public URL getURL() {
        URL url = null;
        try {
            // A null string from buildEmalCmdUrl, or one that cannot be parsed, ends in one of the
            // catches, so callers get a null URL.
            url = new URL(buildEmalCmdUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return url;
    }

    /**
     * 构建请求url
     */
    public String buildEmalCmdUrl() {
        // Any missing piece yields null rather than a partial URL; for domain D, sid S and command
        // compose the result starts D/mail4app/s?sid=S&func=mbox:compose.
        if (authInfo == null || TextUtils.isEmpty(authInfo.getDomain()) || TextUtils.isEmpty(authInfo.getSid())
                || TextUtils.isEmpty(getCmdName())) {
            return null;
        }
        String url = authInfo.getDomain() + "/mail4app/s?sid=" + authInfo.getSid() + "&func=mbox:" + getCmdName() ;

        if (getExtUrlParm() != null && getExtUrlParm().size() > 0) {
           url = url+ buildtUrlParm();
        }
        return url;

    }

    /**
     * 构建url参数部分
     */
    private String buildtUrlParm() {
        String urlPrarm = "";
        // Pairs are appended in HashMap iteration order, so their order in the URL is not fixed;
        // an entry r=0.5 adds &r=0.5.
        for (Map.Entry<String, String> entry : getExtUrlParm().entrySet()) {
            urlPrarm += "&" + entry.getKey() + "=" + entry.getValue();
        }
        return urlPrarm;
    }

    public String buildRequstBody() {
        return encode() != null ? encode().toString() : null;
    }

    public void buildResposeBody(String debody)
            throws ConnetHostException, NetDatasFormatException {
        LogUtil.debug("req cmd ==" + getCmd() + ";decrpty res = " + debody);
        // An empty reply is reported as a connection failure, not a format error, before decode
        // sees it.
        if (TextUtils.isEmpty(debody)) {
            throw new ConnetHostException("debody is null");
        }
        decode(debody);
    }

    public abstract String getCmdName();

    public abstract HashMap<String, String> getExtUrlParm();


    public Headers buildHeader() {
        Headers.Builder bder = new Headers.Builder();
        HashMap<String, String> headmap = getPropertys();
        if (headmap != null && headmap.size() > 0) {
            Set<Map.Entry<String, String>> set = headmap.entrySet();
            for (Map.Entry<String, String> en : set) {
                bder.add(en.getKey(), en.getValue());
            }
            // With no properties the method returns null instead of an empty Headers.
            return bder.build();
        }
        return null;
    }

    protected  <T> Object  buildJsonToContactObj(String body, Class<T> t) throws NetDatasFormatException {
        if (TextUtils.isEmpty(body)) {
            throw new NetDatasFormatException("result is null");
        }
        BaseResult baseResult = NetEaseEmailHttpParser.buildJsonToObjNoCheck(body, t, null);
        setResCode(baseResult.getCode());
        setResMsg(baseResult.getMsg());
        // The cast requires the parsed body to be Serializable, otherwise it throws
        // ClassCastException. The raw body string is returned, not the parsed result, so callers
        // read the stored fields instead.
        setResData((Serializable) baseResult.getBody());
        return body;
    }

    protected  <T> Object  buildJsonToContactObj(String body, Class<T> t, String specPatten) throws NetDatasFormatException {
        if (TextUtils.isEmpty(body)) {
            throw new NetDatasFormatException("result is null");
        }
        // specPatten is passed through to the parser, where the other overload passes null.
        BaseResult baseResult = NetEaseEmailHttpParser.buildJsonToObjNoCheck(body, t, specPatten);
        setResCode(baseResult.getCode());
        setResMsg(baseResult.getMsg());
        setResData((Serializable) baseResult.getBody());
        return body;
    }


}
