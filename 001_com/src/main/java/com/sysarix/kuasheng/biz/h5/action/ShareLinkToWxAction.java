/*
 * Passes the "url" field to the Wx share service's shareTextToWx, so the link is sent as plain
 * text rather than as a link card.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.api.IWxShareService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5调用-分享链接给微信好友
 */
public class ShareLinkToWxAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing url gives an empty string, which is still passed on.
            String url = jsonObject.optString("url");
            PluginService.getService(IWxShareService.class).shareTextToWx(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
