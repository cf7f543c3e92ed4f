/*
 * Starts continuous scanning through the scan plugin and relays each non-empty result to JS; with
 * nativeParse on, the IM kit also handles the result natively. Results arrive both through the
 * registered observer and through the startScan2 callback, and both paths go through result(). The
 * observer is registered in execute and removed in onDestroy, which is why lifecycle callbacks are
 * requested.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.sysarix.kuasheng.api.IScanService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONObject;

public class ScanMultiAction extends JsAction {
    private boolean nativeParse = false;
    /**
     * The lambda reads the field when it runs, so it sees the nativeParse value set in execute.
     */
    Observer<String> observer = text -> result(nativeParse, text);

    @Override
    public boolean needLifecycleCallbacks() {
        return true;
    }

    IScanService iScanService = null;

    public ScanMultiAction() {
        requestCode = 9;
    }

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            boolean noVibrate = jsonObject.optBoolean("noVibrate", false);
            boolean hideAlbum = jsonObject.optBoolean("hideAlbum", false);
            // nativeParse defaults to true when the key is absent, unlike the other two flags.
            nativeParse = jsonObject.optBoolean("nativeParse", true);
            iScanService = PluginService.getService(IScanService.class);
            if (iScanService != null) {
                iScanService.registerScanObserver(observer);
                iScanService.startScan2(activity, noVibrate, hideAlbum, true, requestCode, result -> result(nativeParse, result));
            }
        } catch (Exception exception) {
            //参数类型错误
            exception.printStackTrace();
        }

    }

    private void result(boolean nativeParse, String result) {
        KyLog.i("ScanMultiAction", "s:" + result);
        // Empty results are dropped without a reply.
        if (!TextUtils.isEmpty(result)) {
            if (nativeParse) {
                PluginService.getService(IImKitService.class).handleScanResult(activity, result, true);
            }
            JsResult<Object> r1 = JsResult.create(jsMessage);
            r1.setData(result);
            r1.setCode(0);
            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(r1));
        }
    }

    @Override
    public void onDestroy() {
        if (iScanService != null) {
            iScanService.unRegisterScanObserver(observer);
        }
        super.onDestroy();
    }
}
