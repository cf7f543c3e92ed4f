/*
 * Reads the mini-program parameters from the bridge request and asks the share service to launch
 * it. The Boolean the service reports becomes code 0 or -1 for the page.
 */
package com.sysarix.kuasheng.biz.h5.action;

import androidx.lifecycle.Observer;

import com.sysarix.kuasheng.api.IWxShareService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONObject;

public class OpenWXLaunchMiniProgramAction extends JsAction {
    @Override
    public void execute() {
        String json = jsMessage.params;

        try {
            JSONObject jsonObject = new JSONObject(json);

            String appid = jsonObject.optString("appid");
            String index = jsonObject.optString("index");
            String resId = jsonObject.optString("resId");
            // A missing type defaults to 0, and missing strings default to "".
            int type = jsonObject.optInt("type");

            // The cast picks the androidx Observer<Boolean> interface for the lambda, so true maps
            // to 0 and anything else to -1.
            PluginService.getService(IWxShareService.class).openWXLaunchMiniProgram(appid, index,resId, type, (Observer<Boolean>) (it) -> {
                JsResult jsResult = JsResult.create(jsMessage);
                jsResult.setCode(it ? 0 : -1);
                mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
            });

        } catch (Exception e) {
            e.printStackTrace();
            JsResult jsResult = JsResult.create(jsMessage);
            jsResult.setCode(-1);
            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
        }
    }
}
