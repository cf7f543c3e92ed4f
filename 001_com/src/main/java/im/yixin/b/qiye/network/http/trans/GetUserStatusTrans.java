/*
 * Fetches status entries for users from a reply whose result field is a JSON array. decode rejects
 * empty text, buildJsonArrayToObj parses code, msg and the array into a BaseResult, and decode
 * copies those three onto this transaction before returning the raw string.
 */
package im.yixin.b.qiye.network.http.trans;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.policy.BaseResult;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetUserStatusReqInfo;
import im.yixin.b.qiye.network.http.res.GetUserStatusResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetUserStatusTrans extends FNHttpsTrans {

    public GetUserStatusTrans(final GetUserStatusReqInfo req_info) {
        super(2000, 2013);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        if (TextUtils.isEmpty(result)) {
            throw new NetDatasFormatException("result is null");
        }

        BaseResult res = buildJsonArrayToObj(result);
        setResCode(res.getCode());
        setResMsg(res.getMsg());
        setResData((Serializable) res.getBody());
        return result;
    }

    public static BaseResult buildJsonArrayToObj(String result) {
        BaseResult res = new BaseResult();
        try {
            // Body starts as an empty list so that a reply with a non-200 code, a missing result,
            // or a parse failure still carries a list rather than no body.
            res.setBody(new ArrayList<GetUserStatusResInfo>());
            // A top-level JSON array instead of an object makes this cast throw
            // ClassCastException, which the catch below turns into code -1.
            JSONObject obj = (JSONObject) JSON.parse(result);
            Integer code = obj.getInteger("code");
            res.setCode(code);
            String msg = obj.getString("msg");
            res.setMsg(msg);
            Object ret = obj.get("result");
            // For example code 200 with result [{...},{...}] replaces the empty body with a
            // two-element list; code 500 keeps the empty list.
            if (res.getCode() == 200 && ret != null) {
                List<GetUserStatusResInfo> bodies = JSONArray.parseArray(ret.toString(), GetUserStatusResInfo.class);
                res.setBody(bodies);
                res.setCode(200);
            }
        } catch (Exception e) {
            LogUtil.log("EnterGroupByQRTrans::buildJsonToObject error!==" + e.getMessage());
            res.setCode(-1);
        } catch (Throwable t) {
            // other throwables are ignored, the result is returned as is
        }
        return res;
    }

    @Override
    public int getCmd() {
        return 405;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
