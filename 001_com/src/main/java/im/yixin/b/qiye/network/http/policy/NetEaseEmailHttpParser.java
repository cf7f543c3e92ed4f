/*
 * Parses mail-service replies into a BaseResult. The string "code" goes through NetEaseHttpResCode
 * to give the numeric code and message, and the "var" node becomes the body as an instance of the
 * given class. The body starts as a fresh instance, and any failure sets code -1.
 */
package im.yixin.b.qiye.network.http.policy;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.code.NetEaseHttpResCode;

public class NetEaseEmailHttpParser {

	public static <T> BaseResult buildJsonToObjNoCheck(String json, Class<T> clazz, String key) {
        BaseResult res = new BaseResult();
        try {
            res.setCode(-1);
            res.setBody(clazz.newInstance());
            JSONObject result = (JSONObject) JSON.parse(json);
            // parse root node
            NetEaseHttpResCode netEaseHttpResCode = new NetEaseHttpResCode(result.getString("code"));
            res.setCode(netEaseHttpResCode.getCode());
            res.setMsg(netEaseHttpResCode.getMsg());

            // parse data node
            Object data = result.get("var");
            if (data != null) {
                String v = data.toString();
                // 传入key时，把数据作为字符串包装在该key下，使其解析到对象内部的字段
                if (!TextUtils.isEmpty(key)) {
                    // Unlike FNHttpsParser, this wraps the value as a JSON string: key "id" with
                    // var 42 gives {"id":"42"}.
                    v = "{\"" + key + "\":\"" + data.toString() + "\"}";
                }
                res.setBody(JSON.parseObject(v,clazz));
            }
        } catch (Exception e) {
            LogUtil.log("NetEaseEmailHttpParser::buildJsonToObject error!==" + e.getMessage());
            res.setCode(-1);
        } finally {
            return res;
        }
    }

}
