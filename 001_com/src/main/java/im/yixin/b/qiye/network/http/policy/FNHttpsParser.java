/*
 * Turns request objects into JSON text, and turns server replies of the form {code, msg, result}
 * into a BaseResult whose body is an instance of the caller's class. buildJsonToObj fills the body
 * from result only when code is 200, while buildJsonToObjNoCheck fills it whenever result is
 * present. Both set code -1 on any failure.
 */
package im.yixin.b.qiye.network.http.policy;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.res.NoResInfo;

import java.io.Serializable;

public class FNHttpsParser {


    /**
     * Returns null when fastjson yields null or throws, and returns "{}" when the JSON text is
     * empty.
     */
    public static String buildObjToJson(Serializable msg) {
        String json = null;
		try {
            Object res = JSON.toJSON(msg);
			if (res != null) {
				json = res.toString();
			} else {
				return null;
			}
			if (TextUtils.isEmpty(json)) {
				json = "{}";
			}
		} catch (Exception e) {
            LogUtil.log("fnhttpparser::buildJsonToObject error!==" + e.getMessage());
			return null;
		} finally {
			return json;
		}
	}
	
	public static <T> BaseResult buildJsonToObj(String json, Class<T> clazz, String key) {
		BaseResult res = new BaseResult();
		try {
			// The body defaults to a new instance from the no-arg constructor, so callers get a
			// non-null body when result is absent. A class without such a constructor ends in code
			// -1.
			res.setBody(clazz.newInstance());
			JSONObject result = (JSONObject) JSON.parse(json);
            // parse root node
			res.setCode(result.getInteger("code"));
			res.setMsg(result.getString("msg"));

			// parse data node
            Object data = result.get("result");
            if (res.getCode() == 200 && data != null) {
                String v = data.toString();
                // 传入key时，把数据包装在该key下，使其解析到对象内部的字段
                if (!TextUtils.isEmpty(key)) {
                    // With key "list" and result [1,2], v becomes {"list":[1,2]}, which parses
                    // into the class's list field.
                    v = "{\"" + key + "\":" + data.toString() + "}";
                }
				// NoResInfo keeps its default instance, and result is ignored.
				if (clazz != NoResInfo.class) {
					res.setBody(JSON.parseObject(v,clazz));
				}
				res.setCode(200);
			}
		} catch (Exception e) {
            LogUtil.log("fnhttpsparser::buildJsonToObject error!==" + e.getMessage());
			res.setCode(-1);
		} finally {
			return res;
		}
	}

    /**
     * 解析时不校验 code = 200
     */
    public static <T> BaseResult buildJsonToObjNoCheck(String json, Class<T> clazz, String key) {
        BaseResult res = new BaseResult();
        try {
            res.setCode(-1);
            res.setBody(clazz.newInstance());
            JSONObject result = (JSONObject) JSON.parse(json);
            // parse root node
            res.setCode(result.getInteger("code"));
            res.setMsg(result.getString("msg"));

            // parse data node
            Object data = result.get("result");
            if (data != null) {
                String v = data.toString();
                // 传入key时，把数据包装在该key下，使其解析到对象内部的字段
                if (!TextUtils.isEmpty(key)) {
                    v = "{\"" + key + "\":" + data.toString() + "}";
                }
                res.setBody(JSON.parseObject(v,clazz));
            }
        } catch (Exception e) {
            LogUtil.log("fnhttpsparser::buildJsonToObject error!==" + e.getMessage());
            res.setCode(-1);
        } finally {
            return res;
        }
    }

}
