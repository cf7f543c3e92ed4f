/*
 * Opens a system settings screen chosen by `jumpType` in the JSON params: 1 for general settings,
 * 2 for Wi-Fi and 3 for Bluetooth. A missing key gives -1, which opens nothing, as does any other
 * number. No reply is sent to JS in any case. Parsing failures and errors from starting the
 * activity are only logged.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.content.Intent;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.common.kit.log.KyLog;

import org.json.JSONObject;

/**
 * 跳转系统设置页面
 */
public class CheckJumpSystemSettingAction extends JsAction {
    private static final String TAG = "CheckJumpSystemSettingAction";

    @Override
    public void execute() {
        String params = jsMessage.params;

        try {
            JSONObject jsonObject = new JSONObject(params);
            int jumpType = -1;
            // The `has` check keeps a missing key at -1 instead of the 0 that `optInt` returns for
            // an absent key.
            if (jsonObject.has("jumpType")) {
                jumpType = jsonObject.optInt("jumpType");
            }

            KyLog.i("JsAction", "跳转类型jumpType：" + jumpType, false);

            switch (jumpType) {
                case 1:
                    jumpSystemSetting();
                    break;
                case 2:
                    jumpWifiSetting();
                    break;
                case 3:
                    jumpBluetoothSetting();
                    break;
            }

        } catch (Exception e) {
            KyLog.e(TAG,"e:"+e);
        }
    }

    /**
     * 系统设置
     */
    private void jumpSystemSetting() {
        Intent mIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        activity.startActivity(mIntent);
    }

    /**
     * Wifi设置
     */
    private void jumpWifiSetting() {
        Intent mIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(mIntent);
    }

    /**
     * 蓝牙设置
     */
    private void jumpBluetoothSetting(){
        Intent mIntent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        activity.startActivity(mIntent);
    }


}
