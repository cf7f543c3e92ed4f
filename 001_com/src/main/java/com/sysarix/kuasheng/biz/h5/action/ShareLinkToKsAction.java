/*
 * Sends a link card to IM friends. Each optional field is read from the JSON params with a
 * fallback, and all of them go in one call to the IM kit's sendLinkMessage.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5调用-分享链接给跨声好友
 */
public class ShareLinkToKsAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Missing string fields become "", a missing linkType or showType becomes 0, and a
            // missing params becomes null.
            String url = jsonObject.has("url") ? jsonObject.optString("url") : "";
            String thumbImage = jsonObject.has("thumbImage") ? jsonObject.optString("thumbImage") : "";
            String title = jsonObject.has("title") ? jsonObject.optString("title") : "";
            String desc = jsonObject.has("desc") ? jsonObject.optString("desc") : "";
            // The page's linkType is passed as the shareWho argument.
            int shareWho = jsonObject.has("linkType") ? jsonObject.optInt("linkType") : 0;
            // objParams is passed on as whatever JSON value the page sent, such as an object, an
            // array or a string, without conversion.
            Object objParams = jsonObject.has("params") ? jsonObject.opt("params") : null;
            String menuCode = jsonObject.has("menuCode") ? jsonObject.optString("menuCode") : "";
            int showType = jsonObject.has("showType") ? jsonObject.optInt("showType") : 0;
            PluginService.getService(IImKitService.class)
                    .sendLinkMessage(activity, url, title, thumbImage, desc, shareWho, objParams, menuCode, showType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
