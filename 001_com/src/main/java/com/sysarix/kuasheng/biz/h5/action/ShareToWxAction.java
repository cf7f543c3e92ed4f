/*
 * Shares text, a link, an image or a mini-program to Wx through IWxShareService. shareType 0 to 3
 * picks the kind of share, and weChatScene picks the target. The action registers itself with
 * JsActionManager before parsing. Any other shareType shares nothing.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.api.IWxShareService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5调用-分享给微信
 */
public class ShareToWxAction extends JsAction {

    @Override
    public void execute() {
        JsActionManager.addAction(this);
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);

            // 分享方式     0 文本  1 链接   2 图片     3 小程序
            int shareType = jsonObject.optInt("shareType");
            // 分享到微信渠道   0 朋友    1 朋友圈  2 收藏
            int weChatScene = jsonObject.optInt("weChatScene");

            String url = jsonObject.optString("url");
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("desc");
            String thumbImage = jsonObject.optString("thumbImage");
            // 小程序原始id
            String userName = jsonObject.optString("userName");
            // 低版本兼容的 web 网页链接
            String webpageUrl = jsonObject.optString("webpageUrl");
            // 是否压缩
            boolean needCompress = jsonObject.optBoolean("needCompress", true);

            switch (shareType) {
                case 0:
                    // As in the enterprise share action, a text share sends the title field.
                    PluginService.getService(IWxShareService.class).shareTextToWx(title, weChatScene);
                    break;
                case 1:
                    PluginService.getService(IWxShareService.class).shareLinkToWx(url, title, desc, thumbImage, weChatScene);
                    break;
                case 2:
                    // thumbImage is passed together with the image url. needCompress defaults to
                    // true when absent.
                    PluginService.getService(IWxShareService.class).shareImageToWx(url, thumbImage, weChatScene, needCompress);
                    break;
                case 3:
                    // The mini-program share takes no weChatScene argument, so the scene the page
                    // sends has no effect here.
                    PluginService.getService(IWxShareService.class).shareMiniProgramToWx(url, title, desc, thumbImage, userName, webpageUrl);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
