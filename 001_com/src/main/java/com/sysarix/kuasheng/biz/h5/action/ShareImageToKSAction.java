/*
 * Sends an image at the given url to an IM friend through the IM kit service, but only when
 * shareType is 0; any other shareType does nothing. The action registers itself with
 * JsActionManager before parsing.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5调用-分享图片给跨声好友
 */
public class ShareImageToKSAction extends JsAction {

    @Override
    public void execute() {
        JsActionManager.addAction(this);

        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // 分享方式     0 分享给跨声好友
            int shareType = jsonObject.optInt("shareType");
            // 临时地址
            String url = jsonObject.optString("url");
            boolean needCompress = jsonObject.optBoolean("needCompress", false);
            if (shareType == 0) {
                IImKitService imKitService = PluginService.getService(IImKitService.class);
                // Guarded so that a missing service skips the share instead of throwing.
                if (imKitService != null) {
                    imKitService.sharePicMsg(activity, url, needCompress);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
