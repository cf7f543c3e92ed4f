package im.yixin.b.qiye.module.webview;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the JSON parameters of a page's call, and the reply codes the app answers with.
 */
public class JsonParseUtil {

    /** The reply codes: 200 done (as the web view's back reply answers), then the failures. */
    public enum JsResponseType {
        SUCCESS(200),
        PARAMERROR(400),
        DEVICE_PERMISSION(403),
        NOMETHOD(404),
        FAILURE(500);

        private final int code;

        JsResponseType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** The parameters as an object; null when there are none or they are no JSON object. */
    public static JSONObject parseJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getStringFromJsonByKey(String json, String key) {
        JSONObject object = parseJsonObject(json);
        return object == null ? null : object.getString(key);
    }

    /** The number under the key; 0 when it is missing. */
    public static long getLongFromJsonByKey(String json, String key) {
        JSONObject object = parseJsonObject(json);
        Long value = object == null ? null : object.getLong(key);
        return value == null ? 0 : value;
    }

    public static JSONArray getArrayFromJsonByKey(String json, String key) {
        JSONObject object = parseJsonObject(json);
        return object == null ? null : object.getJSONArray(key);
    }
}
