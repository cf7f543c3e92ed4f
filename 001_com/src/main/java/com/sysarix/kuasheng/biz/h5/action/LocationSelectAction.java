/*
 * Opens the map service's location picker and returns the chosen point to the page. execute
 * registers this action with the action manager and passes a callback that reads latitude,
 * longitude and title from the result Intent. The callback then replies with code 0.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.api.IMapService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.model.KyeLocation;
import com.sysarix.kuasheng.router.PluginService;

/**
 * jsbridge--位置选择
 */
public class LocationSelectAction extends JsAction {
    public LocationSelectAction() {
        // Request code 8 identifies this action among the actions registered with the manager.
        this.requestCode = 8;
    }

    @Override
    public void execute() {
        JsActionManager.addAction(this);
        IMapService service = PluginService.getService(IMapService.class);
        // The activity is cast to FragmentActivity, so a host of any other type throws
        // ClassCastException before the picker opens.
        service.locationSelect((FragmentActivity) activity, result -> {
            // Missing coordinate extras default to 0, and a missing title is null.
            double latitude = result.getDoubleExtra("latitude",0);
            double longitude = result.getDoubleExtra("longitude",0);
            String title = result.getStringExtra("title");
            KyeLocation kyeLocation = new KyeLocation();
            kyeLocation.setLatitude(latitude);
            kyeLocation.setLongitude(longitude);
            kyeLocation.setTitle(title);
            // The location is serialized to a JSON string and then placed in the result, so the
            // page receives data as a string that must be parsed again.
            String data = JSON.toJSONString(kyeLocation);
            JsResult jsResult = JsResult.create(jsMessage);
            jsResult.setData(data);
            jsResult.setCode(0);
            mJsApi.callJS(JSONObject.toJSONString(jsResult));
            return;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
