/*
 * Answers the page with the device's Settings.Secure.ANDROID_ID passed through HashUtil.hash, in a
 * SUCCESS reply.
 */
package im.yixin.b.qiye.module.webview.action;

import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class GetMobileIdAction extends JsAction {

    public GetMobileIdAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        String deviceId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The raw ID is not put in the reply; only the output of HashUtil.hash goes into data.
        deviceId = HashUtil.hash(deviceId);
        JSONObject resultJson = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        resultJson.put("data", deviceId);
        callJs(resultJson);
    }
}
