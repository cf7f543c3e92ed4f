/*
 * Joins a group from a scanned QR code by posting an EnterGroupByQRReqInfo to a caller-supplied
 * URL, then reading the reply by hand. buildResposeBody rejects an empty reply, then decode parses
 * code, message and result and stores them with setResCode, setResMsg and setResData.
 */
package im.yixin.b.qiye.network.http.trans;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.policy.BaseResult;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.EnterGroupByQRReqInfo;
import im.yixin.b.qiye.network.http.res.EnterGroupByQRResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * 扫描二维码入群操作
 */
public class EnterGroupByQRTrans extends FNHttpsTrans {
    /**
     * Target address given by the caller; getURL parses it anew on every call.
     */
    private String url;

    public EnterGroupByQRTrans(EnterGroupByQRReqInfo reqInfo, String url) {
        super(2000, 2023);
        setReqData(reqInfo);
        this.url = url;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public void buildResposeBody(String respBody) throws ConnetHostException, NetDatasFormatException {
        // TextUtils.isEmpty is true for both null and "", so either becomes a ConnetHostException
        // before any JSON parsing.
        if(TextUtils.isEmpty(respBody)){
            throw new ConnetHostException("resbody is null");
        }
        // The return value is dropped; decode delivers its work through the setRes calls.
        decode(respBody);
    }

    @Override
    public URL getURL() {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            // On a malformed address the trace is printed and control falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {

        BaseResult resultInfo = new BaseResult();
        try {
            // This starts with an empty EnterGroupByQRResInfo, so the stored body is non-null even
            // when the reply is not accepted below.
            resultInfo.setBody(EnterGroupByQRResInfo.class.newInstance());
            JSONObject jsonObject = (JSONObject) JSON.parse(respBody);
            resultInfo.setCode(jsonObject.getInteger("code"));
            resultInfo.setMsg(jsonObject.getString("msg"));
            Object result = jsonObject.get("result");
            // Only codes 200 and 450 with a present result replace that body:
            // {"code":450,"result":{...}} is parsed in, while {"code":500,"result":{...}} keeps
            // the empty instance with code 500.
            if((resultInfo.getCode()==200||resultInfo.getCode()==450) && result != null){
                resultInfo.setBody(JSON.parseObject(result.toString(), EnterGroupByQRResInfo.class));
                resultInfo.setCode(resultInfo.getCode());
            }

            setResCode(resultInfo.getCode());
            setResMsg(resultInfo.getMsg());
            setResData((Serializable) resultInfo.getBody());
            return respBody;
        } catch (Exception e) {
            // Any failure lands here, including a reply that is not a JSON object and fails the
            // cast; setResMsg and setResData are not called on this path.
            LogUtil.e("EnterGroupByQRTrans::buildJsonToObject error!=="+e.getMessage());
            // On a parse error, the code -1 is set on the local result and passed on to the
            // transaction.
            resultInfo.setCode(-1);
            setResCode(resultInfo.getCode());
        }
        return respBody;
    }


    @Override
    public int getCmd() {
        return 706;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
