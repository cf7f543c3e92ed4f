/*
 * Shares content to enterprise Wx through IEnterpriseWxShareService, choosing one of six share
 * methods by shareType. All fields are read up front, with empty strings as defaults. Each case
 * uses only the fields its method needs. A shareType outside 0 to 5 matches no case, and nothing
 * is shared.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.api.IEnterpriseWxShareService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareToEnterpriseWxAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;

        try {
            JSONObject jsonObject = new JSONObject(params);
            // 分享方式     0 文本  1 链接   2 图片     3 小程序   4视频  5文件
            int shareType = jsonObject.optInt("shareType");
            String url = jsonObject.optString("url");
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("desc");
            String thumbImage = jsonObject.optString("thumbImage");
            String userName = jsonObject.optString("userName");
            String webpageUrl = jsonObject.optString("webpageUrl");
            String agentId = jsonObject.optString("agentId");
            String schema = jsonObject.optString("schema");
            String localFilePath = jsonObject.optString("localFilePath");
            // needCompress defaults to true when absent and is used only by the image case.
            boolean needCompress = jsonObject.optBoolean("needCompress", true);
            switch (shareType) {
                case 0:
                    // A text share sends the title field as its text, and url is ignored.
                    PluginService.getService(IEnterpriseWxShareService.class).shareTextToEnterpriseWX(activity, title);
                    break;
                case 1:// 分享链接
                    PluginService.getService(IEnterpriseWxShareService.class).shareLinkToEnterpriseWX(activity, thumbImage, url, title, desc);
                    break;
                case 2:// 分享图片
                    // An image share takes url. The video and file cases below take localFilePath
                    // instead.
                    PluginService.getService(IEnterpriseWxShareService.class).shareImageUrlToEnterpriseWX(activity, url, title, needCompress);
                    break;
                case 3:// 分享小程序
                    // The mini-program case is the only one that uses agentId, schema, userName
                    // and webpageUrl.
                    PluginService.getService(IEnterpriseWxShareService.class).shareMiniProgramToEnterpriseWX(activity, agentId, schema, url, title, desc, thumbImage, userName, webpageUrl);
                    break;
                case 4:// 分享视频
                    PluginService.getService(IEnterpriseWxShareService.class).shareVideoToEnterpriseWX(activity, localFilePath, title);
                    break;
                case 5:// 分享文件
                    PluginService.getService(IEnterpriseWxShareService.class).shareFileToEnterpriseWX(activity, localFilePath, title);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
