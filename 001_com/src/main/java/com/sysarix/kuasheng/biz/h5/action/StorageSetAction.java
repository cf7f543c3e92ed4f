/*
 * Saves a string value for the page under a key, then replies with code 0 and a success message.
 * The key gets the prefix "ks", the same namespace StorageGetAction reads. The work runs through
 * KyExecutor.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.utils.KvWebAppUtils;
import com.sysarix.kuasheng.common.kit.executor.KyExecutor;

import org.json.JSONObject;

public class StorageSetAction extends JsAction {
    @Override
    public void execute() {
        KyExecutor.INSTANCE.execute(0, () -> {
            String params = jsMessage.params;
            try {
                JSONObject jsonObject = new JSONObject(params);
                String key = jsonObject.optString("key");
                // A missing value is passed on as an empty string.
                String value = jsonObject.optString("value");
                // For example, key "token" is stored as "kstoken", so StorageGetAction with the
                // same key finds it.
                KvWebAppUtils.INSTANCE.saveWebAppData(String.format("ks%s", key), value);

                JsResult jsResult = JsResult.create(jsMessage);
                jsResult.setCode(0);
                jsResult.setMsg("保存成功");
                mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));

            } catch (Exception e) {
                // A failure is logged, and no reply reaches the page.
                e.printStackTrace();
            }
        });
    }
}
