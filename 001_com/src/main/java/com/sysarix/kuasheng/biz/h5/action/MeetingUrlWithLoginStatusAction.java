/*
 * Passes a URL from the bridge parameters to the meeting service and reports the result to the
 * page. The callback's success flag becomes code 0 or -1, and the returned token is sent in the
 * message field.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.api.IMeetingService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingUrlWithLoginStatusAction extends JsAction {
    @Override
    public void execute() {
        String json = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns "" when the url key is absent, so the service is still called.
            String url = jsonObject.optString("url");
            PluginService.getService(IMeetingService.class).getUrlWithLoginStatusToMeeting(url, (succed, token) -> {
                JsResult jsResult = JsResult.create(jsMessage);
                jsResult.setCode(succed ? 0 : -1);
                // The token travels in msg, not in data.
                jsResult.setMsg(token);
                mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                return null;
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
