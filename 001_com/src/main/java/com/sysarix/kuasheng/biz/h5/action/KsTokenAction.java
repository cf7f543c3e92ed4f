/*
 * Reads the current access token from the user service and returns it to the page in one bridge
 * reply with code 0, an empty message and the token as data.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.router.PluginService;

/**
 * jsbridge-- 获取token
 */
public class KsTokenAction extends JsAction {
    @Override
    public void execute() {
        IUserService service = PluginService.getService(IUserService.class);
        String token = service.getAccessToken();
        JsResult jsResult = JsResult.create(jsMessage);
        jsResult.setCode(0);
        jsResult.setMsg("");
        // The token is passed as is; if the service returns null, the data field is null.
        jsResult.setData(token);
        String json = JSONObject.toJSONString(jsResult);
        mJsApi.callJS(json);
    }
}
