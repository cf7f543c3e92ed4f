/*
 * Answers a web page's location request with one position fix from the shared LocationHelper
 * client. The action first registers itself with the fragment's JsActionManager, then asks for
 * fine and coarse location permission under request code 5. If requestPermission returns true,
 * locating starts at once; otherwise the answer arrives through onRequestPermissionsResult. The
 * first callback sends either latitude, longitude and an address, or a FAILURE response, and the
 * client is stopped after every callback.
 */
package im.yixin.b.qiye.module.webview.action;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import im.yixin.b.qiye.common.location.LocationHelper;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.qiye.R;

public class GetAMapLocationAction extends JsAction {

    /**
     * Guards against a second reply. It is cleared after the first successful report or after any
     * error, so later callbacks on the same listener send nothing more.
     */
    private boolean canSendLocation = true;

    public GetAMapLocationAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        JsActionManager.getInstance(mFragment).saveActionForPromiss(this);
        start();
    }

    protected void start() {
        if (requestPermission(5, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 5: {
                // Only the first result is checked. An empty result array, as with a cancelled
                // request, is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                } else {
                    // The page gets a DEVICE_PERMISSION response on every denial. The hint dialog
                    // is shown as well only when the rationale check returns false.
                    JSONObject jsonObject = getBaseJSON(JsonParseUtil.JsResponseType.DEVICE_PERMISSION);
                    callJs(jsonObject);
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                        // 用户选择了“dont ask again”
                        ConfirmDialog.show(mActivity, R.string.permission_dialog_title, R.string.open_location_permission,
                                R.string.login_kickout_ok, true, null);
                    }
                }
                return;
            }
        }
    }

    private void startLocation() {
        LocationHelper aMapHelper = LocationHelper.getInstance(mActivity);
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == 0) {
                    // 检测查询得到的地址
                    String address = location.getPoiName();
                    if (TextUtils.isEmpty(address)) {
                        address = location.getAddress();
                    }
                    if (canSendLocation) {
                        callJssdk(location.getLatitude(), location.getLongitude(), address);
                        canSendLocation = false;
                    }
                } else {
                    canSendLocation = false;
                    JSONObject jsonObject = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
                    callJs(jsonObject);
                }
                // The shared helper is fetched again and its client stopped after every callback,
                // success or failure, so the client does not keep locating after this request is
                // answered.
                LocationHelper aMapHelper = LocationHelper.getInstance(mActivity);
                if (aMapHelper.locationClient.isStarted()) {
                    aMapHelper.locationClient.stopLocation();
                }
            }
        };

        aMapHelper.locationClient.setLocationListener(mLocationListener);
        aMapHelper.locationClient.startLocation();
    }

    private void callJssdk(double latitude, double longitude, String address) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        JSONObject newJo = new JSONObject();
        newJo.put("latitude", latitude);
        newJo.put("longitude", longitude);
        newJo.put("address", address);
        JSONObject jsonObject = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        jsonObject.put("data", newJo);
        callJs(jsonObject);
    }
}
