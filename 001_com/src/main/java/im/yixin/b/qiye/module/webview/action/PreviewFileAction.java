/*
 * Opens a file that a web page asks to preview. It reads url, fileName, fileSize and fileType from
 * the message, replies PARAMERROR when the url is empty or the type is not a plain name part, and
 * otherwise replies SUCCESS. Image types open in the URL image viewer as a one-item list. Every
 * other type becomes an EmailAttachment shown in the attachment screen, with its local path in the
 * "important_notice" storage directory and named by a hash of the url.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;

import im.yixin.b.qiye.common.media.picker.activity.PreviewUrlOrFileActivity;
import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.biz.qiye.common.util.storage.StorageUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.work.email.attachment.AttachmentActivity;
import im.yixin.b.qiye.module.work.email.attachment.EmailAttachment;

import java.io.File;
import java.util.ArrayList;

/**
 * 文件预览
 */
public class PreviewFileAction extends JsAction {

    public PreviewFileAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        String url = JsonParseUtil.getStringFromJsonByKey(jsMessage.params, "url");
        String name = JsonParseUtil.getStringFromJsonByKey(jsMessage.params, "fileName");
        long size = JsonParseUtil.getLongFromJsonByKey(jsMessage.params, "fileSize");
        String type = JsonParseUtil.getStringFromJsonByKey(jsMessage.params, "fileType");

        // The type later becomes part of a file path, so a type that would change the directory is
        // refused here.
        if (!isDataValid(url) || !isFileNameComponent(type)) {
            callJs(getBaseJSON(JsonParseUtil.JsResponseType.PARAMERROR));
            return;
        }

        // The success reply goes out before the activity check below, so it is sent even when no
        // screen can be opened.
        callJs(getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS));

        if (mActivity != null && !mActivity.isFinishing()) {

            if (FileUtil.isImageFile("."+ type)) {
                ArrayList<String> pics = new ArrayList<>(1);
                pics.add(url);
                PreviewUrlOrFileActivity.start(mActivity, pics, 0);
            } else {
                EmailAttachment attachment = new EmailAttachment();
                attachment.setUrl(url);
                attachment.setSize(size);
                attachment.setDisplayName(name);
                String hash = HashUtil.hash(url);

                String path;
                // With type "pdf" the file name is the hash plus ".pdf"; with a null type it is
                // the hash alone.
                if (type != null) {
                    path = StorageUtil.getDirectory("important_notice") + File.separator + hash + "." + type;
                }else {
                    path = StorageUtil.getDirectory("important_notice") + File.separator + hash;
                }

                attachment.setPath(path);
                attachment.setExtension(type);

                AttachmentActivity.start(mActivity, attachment);
            }
        }
    }

    private boolean isDataValid(String url) {
        return !TextUtils.isEmpty(url);
    }

    /**
     * Accepts a null type, or a type that adds no directory part to "file." + type. For example,
     * "pdf" gives "file.pdf", which File.getName returns unchanged. "a/b" gives "file.a/b", whose
     * name is just "b", so it is refused.
     */
    private static boolean isFileNameComponent(String type) {
        if (type == null) {
            return true;
        }
        String name = "file." + type;
        return new File(name).getName().equals(name);
    }
}
