/*
 * Replies with the name and BSSID of the connected Wi-Fi network. The reply is SUCCESS even when
 * Wi-Fi is off or there is no connection info, and then data is an empty object.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class GetWifiInfoAction extends JsAction {
    public GetWifiInfoAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        JSONObject json = new JSONObject();
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                if (!TextUtils.isEmpty(ssid)) {
                    // Android reports the SSID wrapped in double quotes when it decodes as UTF-8;
                    // the quotes are removed, so the quoted value "Office" becomes Office.
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                }
                json.put("name", ssid);
                json.put("bssid", wifiInfo.getBSSID());
            }
        }
        JSONObject resultJson = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        resultJson.put("data", json);
        callJs(resultJson);
    }
}
