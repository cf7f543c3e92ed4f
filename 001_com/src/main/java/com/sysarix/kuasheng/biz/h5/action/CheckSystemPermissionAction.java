/*
 * Reports to the web page whether Bluetooth or Wi-Fi is usable, chosen by `checkType` in the JSON
 * params. The result is an int: 0 for available and 1 for not available. A value of 2 means the
 * type was unknown or missing, no Bluetooth adapter exists, or parsing failed. The reply is built
 * in `finally`, so every call answers JS with code 0 and this number as the data.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;

import org.json.JSONObject;

/**
 * 检测系统权限
 */
public class CheckSystemPermissionAction extends JsAction {
    private static final String TAG = "CheckAndroidSystemPermission";

    @Override
    public void execute() {
        String params = jsMessage.params;
        // Starts at 2 so that an unknown `checkType` or an exception before a check still sends a
        // defined value.
        int available = 2;

        try {
            JSONObject jsonObject = new JSONObject(params);
            int checkType = -1;
            if (jsonObject.has("checkType")) {
                checkType = jsonObject.optInt("checkType");
            }
            KyLog.i("JsAction", "检测类型checkType：" + checkType, false);

            switch (checkType) {
                case 1:
                    available = checkBluetoothAvailable();
                    break;
                case 2:
                    available = checkWifiAvailable(activity);
                    break;
            }

        } catch (Exception e) {
            // An exception only prints its stack trace; the `finally` block still replies with
            // whatever `available` holds.
            e.printStackTrace();
        }finally {

            JsResult jsResult = JsResult.create(jsMessage);
            jsResult.setData(available);
            jsResult.setCode(0);
            String resultJs = com.alibaba.fastjson.JSONObject.toJSONString(jsResult);
            mJsApi.callJS(resultJs);
        }


    }

    /**
     * Reads the connectivity service through `AppGlobals`' application context. It returns 0 only
     * when an active network exists, is connected and is of type Wi-Fi. A connected mobile
     * network, for example, returns 1.
     */
    public static int checkWifiAvailable(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) AppGlobals.get().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        return available?0:1;
    }

    /**
     * Returns 0 when the default adapter is enabled, 1 when it is present but off, and 2 when the
     * device has no adapter.
     */
    private int checkBluetoothAvailable(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //bluetoothAdapter为null，表示不可用
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled() ? 0 : 1;
        } else {
            return 2;
        }
    }
}
