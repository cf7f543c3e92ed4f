/*
 * Returns the device's latest Wi-Fi scan results to the page, each entry as a name and BSSID pair.
 * Scan results need location access, so excute first requests fine and coarse location under code
 * 1001. If both are already held the list is sent at once. Otherwise the action is registered with
 * JsActionManager, and onRequestPermissionsResult sends either the list or a FAILURE reply.
 */
package im.yixin.b.qiye.module.webview.action;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.qiye.R;

import java.util.List;

public class GetWifiListAction extends JsAction {
    /**
     * The only request code handled in onRequestPermissionsResult; other codes are ignored there.
     */
    static private int REQUEST_GET_LOCATION_CODE = 1001;

    public GetWifiListAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        requsetCode = REQUEST_GET_LOCATION_CODE;
        boolean permission = requestPermission(requsetCode, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission) {
            onReturn();
        } else {
            JsActionManager.getInstance(mFragment).saveActionForPromiss(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_GET_LOCATION_CODE) {
            // Only the first result is checked; it belongs to ACCESS_FINE_LOCATION, the first
            // permission requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onReturn();
            } else {
                //fail
                JSONObject json = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
                callJs(json);
                // The settings dialog appears only on Android M and later, and only when no
                // rationale should be shown, which usually means the user asked not to be prompted
                // again.
                if (permissions.length > 0 && VersionUtil.isAtLeast(Build.VERSION_CODES.M) && !mActivity.shouldShowRequestPermissionRationale(permissions[0])) {
                    ConfirmDialog.show(mActivity, R.string.permission_dialog_title,
                            R.string.open_location_permission, R.string.login_kickout_ok, true, null);
                }

            }
        }
    }

    private void onReturn() {
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getScanResults gives the results of the most recent scan, and no new scan is started
        // here. Each access point is its own entry, so an SSID can repeat with different BSSIDs.
        List<ScanResult> wifiList = wifiManager.getScanResults();
        JSONArray array = new JSONArray();
        if (wifiList != null) {
            for (ScanResult scanResult : wifiList) {
                JSONObject json = new JSONObject();
                json.put("name", scanResult.SSID);
                json.put("bssid", scanResult.BSSID);
                array.add(json);
            }
        }


        JSONObject resultJson = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        resultJson.put("data", array);
        callJs(resultJson);
    }
}
