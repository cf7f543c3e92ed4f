/*
 * Uploads a local file through the IM kit plugin service and returns the outcome to the page. An
 * empty srcPath, a parsing error or a null upload result each produce code -1 with a message. A
 * non-null upload result is sent as code 0 with that result as data.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONObject;

public class CosUploadNimAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;

        try {
            JSONObject jsonObject = new JSONObject(params);
            String srcPath = jsonObject.optString("srcPath", "");
            // A missing or empty srcPath is answered right away, before the plugin service is
            // looked up.
            if (TextUtils.isEmpty(srcPath)) {
                JsResult jsResult = JsResult.create(jsMessage);
                jsResult.setCode(-1);
                jsResult.setMsg("srcPath is empty!");
                mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                return;
            }

            PluginService.getService(IImKitService.class).asyncUploadFileWithoutProcess(srcPath, s -> {
                JsResult jsResult = JsResult.create(jsMessage);
                // A null value is the only failure signal this callback receives from the upload.
                if (s != null) {
                    jsResult.setCode(0);
                    jsResult.setData(s);
                } else {
                    jsResult.setCode(-1);
                    jsResult.setMsg("upload file error!");
                }
                mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
            });

        } catch (Exception e) {
            JsResult jsResult = JsResult.create(jsMessage);
            jsResult.setCode(-1);
            // The exception message becomes msg as it is, and it may be null.
            jsResult.setMsg(e.getMessage());
            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
        }
    }
}
