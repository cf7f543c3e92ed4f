/*
 * Reads a value the page stored earlier by key and returns it in a JsResult with code 0. The work
 * runs through KyExecutor. The key gets the prefix "ks" so that it matches the keys
 * StorageSetAction writes.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.utils.KvWebAppUtils;
import com.sysarix.kuasheng.common.kit.executor.KyExecutor;

import org.json.JSONObject;

public class StorageGetAction extends JsAction {
    @Override
    public void execute() {
        KyExecutor.INSTANCE.execute(0, () -> {
            String params = jsMessage.params;
            String value = null;
            try {
                JSONObject jsonObject = new JSONObject(params);
                String key = jsonObject.optString("key");
                // For example, a key of "token" is looked up as "kstoken", and whatever
                // getWebAppData returns becomes the result data.
                value = KvWebAppUtils.INSTANCE.getWebAppData(String.format("ks%s", key));

                JsResult jsResult = JsResult.create(jsMessage);
                jsResult.setCode(0);
                jsResult.setData(value);
                mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));

            } catch (Exception e) {
                // A parse or lookup failure is logged, and the page gets no reply.
                e.printStackTrace();
            }
        });
    }
}
