/*
 * Reports the active connection type to the page as a short label in a SUCCESS reply;
 * getCurrentNetType is static, so any Context can use it.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class GetNetWorkState extends JsAction {
    public GetNetWorkState(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONObject resultJson = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        String currentNetType = getCurrentNetType(mActivity);
        resultJson.put("data", currentNetType);
        callJs(resultJson);
    }

    /**
     * Classifies the result of getActiveNetworkInfo: no active network gives the offline label,
     * Wi-Fi gives "wifi", and mobile networks are split by subtype. A mobile subtype outside the
     * listed ones, such as HSPA or HSUPA, yields an empty string, as does any other transport such
     * as Ethernet.
     */
    public static String getCurrentNetType(Context context) {
        String type = "";
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
            type = "离线";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = "wifi";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            // GPRS, EDGE and CDMA map to 2g; UMTS, HSDPA and the three EVDO revisions map to 3g;
            // LTE maps to 4g.
            if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE
                    || subType == TelephonyManager.NETWORK_TYPE_CDMA) {
                type = "2g";
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                type = "3g";
            } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                type = "4g";
            }
        } else {
            type = "";
        }
        return type;
    }


}
