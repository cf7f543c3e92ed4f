/*
 * Opens a mail attachment the web page asks to see. It reads url, size, fileName, mid and part
 * from the JS params and answers the page with SUCCESS before opening anything. It then picks a
 * viewer by file extension. Images (jpg, jpeg, png, gif, in any case) are previewed straight from
 * the URL with the mail auth cookie as a request header. Anything else becomes an EmailAttachment
 * with a local path under the mail_attachment directory and is passed to AttachmentActivity.
 */
package im.yixin.b.qiye.module.work.email.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.media.picker.activity.PreviewUrlOrFileActivity;
import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.biz.qiye.common.util.storage.StorageUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.work.email.EmailProvider;
import im.yixin.b.qiye.module.work.email.attachment.AttachmentActivity;
import im.yixin.b.qiye.module.work.email.attachment.EmailAttachment;

import java.io.File;
import java.util.ArrayList;

/**
 * 邮件附件查看
 */
public class ViewAttachmentAction extends JsAction {


    public ViewAttachmentAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        //邮件附件查看
        JSONObject jsonObject = JSON.parseObject(jsMessage.params);

        if (jsonObject != null) {

            String url = jsonObject.getString("url");
            long size = 0;
            // size is optional and stays 0 when the key is absent.
            if (jsonObject.containsKey("size"))
                size = jsonObject.getLong("size");
            String fileName = jsonObject.getString("fileName");
            String contentType = jsonObject.getString("contentType");
            String mid = jsonObject.getString("mid");
            String part = jsonObject.getString("part");

            // The hash of mid and part becomes the local file name, so the name comes from which
            // message part this is, not from fileName.
            String path = HashUtil.hash(mid + part);

            String ext = FileUtil.getFileExtension(fileName);

            // The page gets SUCCESS even if the check below returns early and no viewer opens.
            JSONObject json = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
            callJs(json);

            // No viewer is started on a missing or finishing activity.
            if (mActivity == null || mActivity.isFinishing())
                return;

            if ("jpg".equalsIgnoreCase(ext)
                    || "jpeg".equalsIgnoreCase(ext)
                    || "png".equalsIgnoreCase(ext)
                    || "gif".equalsIgnoreCase(ext)) {
                //是图片文件
                ArrayList<String> paths = new ArrayList<>();
                paths.add(url);
                JSONObject jsonHeades = new JSONObject();
                // The image viewer gets the cookie as a JSON header map, e.g. {"Cookie":
                // "<cookie>"}.
                jsonHeades.put("Cookie", EmailProvider.getEmaiAuthCookie().getCookie());
                PreviewUrlOrFileActivity.start(mActivity, paths, 0, jsonHeades.toJSONString());
            } else {

                EmailAttachment attachment = new EmailAttachment();
                attachment.setMid(mid);
                attachment.setUrl(url);
                attachment.setSize(size);
                attachment.setDisplayName(fileName);
                attachment.setExtension(ext);
                // The extension is appended when known, e.g. hash h with ext pdf gives
                // <mail_attachment dir>/h.pdf; without one, the bare hash is used.
                attachment.setPath(ext != null ? (StorageUtil.getDirectory("mail_attachment") + File.separator + path + "." + ext) : (StorageUtil.getDirectory("mail_attachment") + File.separator + path));

                attachment.setCookie(EmailProvider.getEmaiAuthCookie().getCookie());
                AttachmentActivity.start(mActivity, attachment);
            }


        } else {
            callJs(getBaseJSON(JsonParseUtil.JsResponseType.PARAMERROR));
        }

    }
}
