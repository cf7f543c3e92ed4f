/*
 * Opens a single scan through the scan plugin with this action's request code. Each non-empty
 * result is returned to JS with code 0, after the IM kit first handles it natively unless
 * nativeParse is false.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.sysarix.kuasheng.api.IScanService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanSingleAction extends JsAction {

    public ScanSingleAction() {
        requestCode = 1003;
    }


    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Defaults to true when absent, and the callback below captures it.
            boolean nativeParse = jsonObject.optBoolean("nativeParse", true);
            boolean hws = jsonObject.optBoolean("hws", false);
            PluginService.getService(IScanService.class).startScan(activity, requestCode, result -> {
                if (!TextUtils.isEmpty(result)) {
                    if (nativeParse) {
                        PluginService.getService(IImKitService.class).handleScanResult(activity, result, true);
                    }
                    JsResult<Object> r1 = JsResult.create(jsMessage);
                    r1.setData(result);
                    r1.setCode(0);
                    mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(r1));
                }
            });

        } catch (JSONException e) {
            // Only JSON parse errors are caught; in that case the scan is not started and JS gets
            // no reply.
            e.printStackTrace();
        }
    }
}
