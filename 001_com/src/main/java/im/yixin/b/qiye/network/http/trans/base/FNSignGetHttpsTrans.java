/*
 * Abstract base for GET requests whose address the caller sets, instead of one built from the
 * command. For addresses FNUrlUtil recognises, getURL appends this instance's unique value and the
 * plain encode text, then signs the whole URL. buildResposeBody decrypts the reply with that same
 * unique value, so one instance must serve both the request and its response.
 */
package im.yixin.b.qiye.network.http.trans.base;

import android.text.TextUtils;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.webview.FNUrlUtil;
import im.yixin.b.qiye.network.http.policy.FNHttpsHeader;
import im.yixin.b.qiye.network.http.policy.FNHttpsPolicy;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class FNSignGetHttpsTrans extends FNHttpsTrans {
    private static final long serialVersionUID = 2954830272827529585L;
    /**
     * Generated once per instance by FNHttpsHeader.getGUid and sent in the URL; decrypting the
     * reply depends on the same value.
     */
    private String unique = FNHttpsHeader.getGUid();
    private String addrUrl;

    public String getAddrUrl() {
        return addrUrl;
    }

    public void setAddrUrl(String addrUrl) {
        this.addrUrl = addrUrl;
    }

    @Override
    public URL getURL() {
        // 1 拼装URL地址
        String urlStr = getAddrUrl();
        // With no address set there is nothing to request, so null is logged and returned.
        if (TextUtils.isEmpty(urlStr)) {
            LogUtil.info("FNSignGetHttpsTrans::sign url == " + null);
            return null;
        }
        if (FNUrlUtil.isFnWebAPP(urlStr)) {
            StringBuilder sb = new StringBuilder();
            sb.append(urlStr);
            // The separator depends on whether a query already exists: a path with no '?' gets
            // '?unique=…', while one already holding '?a=1' gets '&unique=…'.
            sb.append(urlStr.contains("?") ? "&" : "?");
            sb.append("unique=" + unique);
            // The body text is appended directly after the unique value with no separator, so any
            // leading '&' has to come from encode.
            if (getReqData() != null && buildRequstBody() != null) {
                sb.append(buildRequstBody());
            }
            // Signing is the last step, so the signature covers the unique value and the appended
            // body.
            urlStr = buildSignUrl(sb.toString());
        }
        LogUtil.info("FNSignGetHttpsTrans::sign url ==" + urlStr);
        // 2 生成URL
        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Throwable e) {

        }
        return url;
    }

    protected String buildSignUrl(String url) {
        return FNUrlUtil.wrapUrlWithSignature(url);
    }

    public FNSignGetHttpsTrans(int what, int action) {
        super(what, action);
    }

    @Override
    public String buildRequstBody() {
        Object encodeObj = encode();
        if (encodeObj == null) {
            return null;
        } else
            return encodeObj.toString();
    }

    /**
     * 解析响应body
     * 
     * @param reponseBody
     */
    @Override
    public void buildResposeBody(String reponseBody) throws ConnetHostException, NetDatasFormatException {
        // Decryption is keyed by the unique value rather than the header FNHttpsTrans uses; an
        // empty result is raised as a connection failure.
        String debodyStr = FNHttpsPolicy.decryptBodyForUnique(unique, reponseBody);
        LogUtil.debug("req cmd ==" + getCmd());
        if (TextUtils.isEmpty(debodyStr)) {
            throw new ConnetHostException("debody is null");
        }
        decode(debodyStr);
    }

}
