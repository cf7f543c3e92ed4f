/*
 * Abstract base for encrypted HTTPS transactions. On send, buildRequstBody takes the subclass's
 * encode result, lets FNHttpsPolicy substitute for an empty body and encrypt it with reqHeader,
 * then rebuilds that header from the ciphertext. On receive, buildResposeBody decrypts with the
 * same header and passes the text to decode, which in each subclass shown calls a buildJson helper
 * here. Those helpers record code, message and data in the HttpTrans fields. The header is thus
 * state shared by both directions: decryption sees whatever the request step left in it.
 */
package im.yixin.b.qiye.network.http.trans.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.policy.BaseResult;
import im.yixin.b.qiye.network.http.policy.FNHttpsHeader;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.policy.FNHttpsPolicy;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class FNHttpsTrans extends HttpTrans {
    /**
     * One header per transaction, used by both encryption and decryption; setReqHeader replaces it
     * for both.
     */
    private FNHttpsHeader reqHeader = new FNHttpsHeader();

    public FNHttpsTrans(int what, int action) {
        super(what, action);
    }

    /**
     * 添加body 字段
     */

    public String buildRequstBody() {
        String result = null;
        Object tmp = encode();
        // A null encode result stays null here, and checkEmptyBody decides what an absent body
        // becomes before encryption.
        String debody = FNHttpsPolicy.checkEmptyBody((tmp) == null ? null : (tmp.toString()));
        LogUtil.debug("req cmd ==" + getCmd());
        result = FNHttpsPolicy.encryptBody(debody, reqHeader);
        // The rebuild happens only after encryption, so anything the header derives from the body
        // matches the text actually sent.
        reqHeader.rebuild(result);
        return result;
    }
    
    
    /**
     * 解析响应body
     * 
     * @param reponseBody
     * @throws OutOfMemoryError 
     */
    public void buildResposeBody(String reponseBody) throws ConnetHostException, NetDatasFormatException, OutOfMemoryError {
        Object debodyobj = FNHttpsPolicy.decryptBody(reponseBody, reqHeader);
        // The decrypted value is cast to String. An empty or null result is raised as a connection
        // failure rather than a format error, and decode is not reached.
        String debodyStr = (String) debodyobj;
        if (TextUtils.isEmpty(debodyStr)) {
            throw new ConnetHostException("debody is null");
        }
        decode(debodyStr);
    }

    public FNHttpsHeader getReqHeader() {
        return reqHeader;
    }

    public void setReqHeader(FNHttpsHeader reqHeader) {
        this.reqHeader = reqHeader;
    }

    @Override
    public URL getURL() {
        // 1 拼装URL地址
        String urlStr = FNHttpsPolicy.buildUrl(getCmd());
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

    /**
     * @description 解析 code msg result 三个字段
     * @param jsonstring
     * @return
     * @throws NetDatasFormatException
     */
    protected <T> Object buildJsonToString(String jsonstring) throws NetDatasFormatException {
        // Reads code, msg and result directly from the parsed object and keeps result as raw text.
        // For example, {"code":200,"msg":"ok","result":{"a":1}} gives resCode 200, so isSuccess is
        // true, and resData becomes the string {"a":1}.
        if (TextUtils.isEmpty(jsonstring)) {
            throw new NetDatasFormatException("result is null");
        }
        // JSON.parse must yield an object here; a top-level array or scalar fails this cast.
        JSONObject jsonObj = (JSONObject) JSON.parse(jsonstring);
        setResCode(jsonObj.getInteger("code"));
        setResMsg(jsonObj.getString("msg"));
        setResData(jsonObj.getString("result"));

        // The input text is returned unchanged; the parsed values live only in the res fields.
        return jsonstring;
    }

    /**
     * @description 解析，提供 code msg body 三个状态的处理
     * @param jsonstring
     * @param clazz
     * @return
     * @throws NetDatasFormatException
     */
    protected <T> Object buildJsonToObj(String jsonstring, Class<T> clazz) throws NetDatasFormatException {
        // Same as the keyed form, with the key passed as null.
        return buildJsonToObj(jsonstring, clazz, null);
    }

    /**
     * @description 解析，提供 code msg body 三个状态的处理
     * @param jsonstring
     * @param clazz
     * @param key
     * @return
     * @throws NetDatasFormatException
     */
    protected <T> Object buildJsonToObj(String jsonstring, Class<T> clazz, String key) throws NetDatasFormatException {
        if (TextUtils.isEmpty(jsonstring)) {
            throw new NetDatasFormatException("result is null");
        }
        // FNHttpsParser maps the text into a BaseResult with the body typed as clazz. Its code,
        // msg and body are copied into the transaction, and the body must be Serializable for the
        // cast below.
        BaseResult baseRes = FNHttpsParser.buildJsonToObj(jsonstring, clazz, key);
        setResCode(baseRes.getCode());
        setResMsg(baseRes.getMsg());
        setResData((Serializable) baseRes.getBody());
        // Like its siblings, this returns the original text rather than the parsed object.
        return jsonstring;
    }

    /**
     * @description 解析，提供 code msg body 三个状态的处理
     * @param jsonstring
     * @param clazz
     * @return
     * @throws NetDatasFormatException
     */
    protected <T> Object buildJsonToObjNoCheck(String jsonstring, Class<T> clazz) throws NetDatasFormatException {
        // Delegates to the keyed NoCheck form with a null key.
        return buildJsonToObjNoCheck(jsonstring, clazz, null);
    }

    /**
     * @description 解析，提供 code msg body 三个状态的处理
     * @param jsonstring
     * @param clazz
     * @param key
     * @return
     * @throws NetDatasFormatException
     */
    protected <T> Object buildJsonToObjNoCheck(String jsonstring, Class<T> clazz, String key)
            throws NetDatasFormatException {
        if (TextUtils.isEmpty(jsonstring)) {
            throw new NetDatasFormatException("result is null");
        }
        // Follows the same flow as buildJsonToObj, but goes through the parser's NoCheck variant.
        BaseResult baseRes = FNHttpsParser.buildJsonToObjNoCheck(jsonstring, clazz, key);
        setResCode(baseRes.getCode());
        setResMsg(baseRes.getMsg());
        setResData((Serializable) baseRes.getBody());
        return jsonstring;
    }
}
