/*
 * Opens the vehicle video player through ARouter. The plate number, vehicle type, device vendor,
 * play type and the calling page's module id go along as extras.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysarix.kuasheng.biz.h5.core.JsAction;

import org.json.JSONObject;

public class VideoMonitorVehiclePlayerAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;
        String moduleId = "";
        if(mJsApi!= null){
            // Without an mJsApi, the module id stays an empty string.
            moduleId = mJsApi.getModuleId();
        }

        // 进入播放界面
        try {
            JSONObject jsonObject = new JSONObject(params);
            String plateNumber = jsonObject.optString("plateNumber");
            String vehicleType = jsonObject.optString("vehicleType");
            String type = jsonObject.optString("type");
            String deviceVendor = jsonObject.optString("deviceVendor");

            // type must be an integer string. An empty or non-numeric type throws
            // NumberFormatException in Integer.parseInt, which is caught below, and the player
            // does not open.
            ARouter.getInstance().build("/app_site/PlayVideoActivity")
                    .withString("extra_plateNumber", plateNumber)
                    .withString("extra_deviceVendor", deviceVendor)
                    .withInt("extra_type", Integer.parseInt(type))
                    .withString("extra_vehicleType", vehicleType)
                    .withString("extra_app_module_id", moduleId)
                    .navigation(activity, 10011);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
