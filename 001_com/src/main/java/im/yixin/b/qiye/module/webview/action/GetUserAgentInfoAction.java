/*
 * Returns app and device details to the page as a data object inside a SUCCESS reply.
 */
package im.yixin.b.qiye.module.webview.action;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class GetUserAgentInfoAction extends JsAction {

    public GetUserAgentInfoAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONObject json = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        JSONObject userAgentJson = getUserAgent();
        json.put("data", userAgentJson);
        callJs(json);
    }

    /**
     * os holds Build.MODEL, the device model name rather than an OS version. engine and sdkVersion
     * are fixed values, and appVersion comes from AppConfig.getVersionName.
     */
    public JSONObject getUserAgent() {
        //version
        String appVersion = AppConfig.getVersionName();
        String os = Build.MODEL;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("os", os);
        jsonObject.put("appVersion", appVersion);
        jsonObject.put("engine", "webkit");
        jsonObject.put("sdkVersion", 132);
        return jsonObject;
    }
}
