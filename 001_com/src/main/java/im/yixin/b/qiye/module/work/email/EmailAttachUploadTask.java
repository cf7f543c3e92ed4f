/*
 * Uploads a list of local files as mail attachments for one compose id. execute reads the mail
 * auth cookie, takes a Coremail value and a mail_upx host from it, and builds one upload URL and
 * header JSON shared by every file. It then starts one DownloadManager task per file. Task events
 * update the shared finishNum counter: success is reported once every task has completed with a
 * non-null result, while the first failure reports failure and drops the callback so later events
 * stay silent. A null or empty list reports success at once.
 */
package im.yixin.b.qiye.module.work.email;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.download.DownloadListener2;
import im.yixin.b.qiye.common.download.DownloadManager;
import im.yixin.b.qiye.common.download.DownloadTask;
import im.yixin.b.qiye.common.download.WorkerEvent;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.work.email.attachment.EmailAttachment;
import im.yixin.b.qiye.network.http.res.InlineEmailAuthResInfo;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

public class EmailAttachUploadTask {

    private List<String> files;

    private OnUploadCallback callback;

    private String composeId;

    /**
     * Counts completed tasks across all listeners; it is never reset here, so it keeps growing
     * across calls to execute on the same instance.
     */
    int finishNum = 0;

    public EmailAttachUploadTask(List<String> files, String composeId, OnUploadCallback callback) {
        this.files = files;
        this.composeId = composeId;
        this.callback = callback;
    }

    /**
     * With callback null, every later success or failure notification is a no-op. The listeners
     * call this after reporting a failure, so at most one failure reaches the caller.
     */
    public void removeCallBack() {
        this.callback = null;
    }

    public void execute() {
        if (files != null && files.size() > 0) {
            InlineEmailAuthResInfo authResInfo = EmailProvider.getEmaiAuthCookie();
            if (authResInfo == null) {
                if (callback != null)
                    callback.onUploadFailed();
                return;
            }
            // 创建请求
            String ver = "jy5";
            String agent = "native";
            String coremailCookie = null;
            String mailUpxCookieDomain = null;

            // Each cookie part is split on '=' and index 1 is taken, so a matching part with no
            // '=' throws ArrayIndexOutOfBoundsException, and a value containing '=' is cut at that
            // sign. Example: "Coremail=a%b%c; mail_upx=h.example|x" gives coremailCookie "a%b%c"
            // and mailUpxCookieDomain "h.example".
            String[] array = authResInfo.getCookie().split(";");
            for (String str : array) {
                if (str.trim().startsWith("Coremail")) {
                    coremailCookie = str.split("=")[1];
                } else if (str.trim().startsWith("mail_upx")) {
                    String string = str.split("=")[1];
                    // 取 mail_upx 中 '|' 之前的主机
                    mailUpxCookieDomain = string.split("\\|")[0];
                }
            }

            String host = null;
            if (!TextUtils.isEmpty(coremailCookie)) {
                // Coremail 值按 '%' 分割，取最后一段
                String[] array2 = coremailCookie.split("%");
                // With "a%b%c" the host becomes "c"; a value with no '%' is used whole.
                host = array2[array2.length - 1];
            }

            // If no mail_upx part was found, the host part of the URL is the literal text "null".
            // The uid is the current user's email looked up in the contact cache.
            String url = "https://" + mailUpxCookieDomain + "/upxmail/upload?sid=" + authResInfo.getSid() + "&uid=" +
                    ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()) + "&cid=" +
                    composeId + "&host=" + host + "&ver=" + ver + "&agent=" + agent;

            // The check runs only after the URL is built. A missing Coremail value gives one
            // failure callback and starts no task.
            if (coremailCookie == null) {
                if (callback != null)
                    callback.onUploadFailed();
                return;
            }
            // These header fields travel as one JSON string stored on each attachment. The
            // Coremail value is URL-encoded with the single-argument encode overload.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Host", mailUpxCookieDomain);
            jsonObject.put("Mail-Upload-cmc", URLEncoder.encode(coremailCookie));

            for (String file : files) {
                // createAttachment fetches the auth cookie again for each file.
                final EmailAttachment emailAttachment = createAttachment(file, url, jsonObject.toJSONString());
                DownloadTask downloadTask = DownloadManager.createTask(emailAttachment);
                downloadTask.listener = new DownloadListener2() {
                    @Override
                    public void onEvent(WorkerEvent event, Object... args) {
                        switch (event) {
                            case TASK_COMPLETE:
                                DownloadManager.remove(emailAttachment);
                                // Only TASK_COMPLETE increments the count, so after any failure it
                                // can never reach files.size() and success is never reported.
                                // Example with 3 files: the third non-null completion makes
                                // finishNum 3 and fires onUploadSucceed.
                                finishNum++;
                                // args[0] is read as the server's response string; a null value is
                                // treated as a failed upload.
                                String res = (String) args[0];
                                if (res != null) {
                                    if (finishNum == files.size()) {
                                        if (callback != null) {
                                            callback.onUploadSucceed();
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onUploadFailed();
                                        removeCallBack();
                                    }
                                }
                                break;
                            // A failed task, like a null result, is removed, reports failure once
                            // and clears the callback. Events other than these two cases are
                            // ignored by the switch.
                            case TASK_FAILED:
                                DownloadManager.remove(emailAttachment);
                                if (callback != null) {
                                    callback.onUploadFailed();
                                    removeCallBack();
                                }
                                break;
                        }
                    }
                };
                downloadTask.start();
            }
        } else {
            if (callback != null) {
                callback.onUploadSucceed();
            }
        }
    }

    /**
     * Size comes from File.length, which is 0 for a missing file. Content type falls back to
     * "image/jpeg" when FileUtil finds no MIME type. The cookie and display name are filled in as
     * well.
     */
    private EmailAttachment createAttachment(String filePath, String url, String headers) {
        File srcFile = new File(filePath);
        EmailAttachment emailAttachment = new EmailAttachment();
        emailAttachment.setPath(filePath);
        emailAttachment.setUrl(url);
        emailAttachment.setSize(srcFile.length());
        emailAttachment.setHeaders(headers);
        String mimeType = FileUtil.getMimeType(filePath);

        emailAttachment.setContentType(TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType);
        // No null check here; execute confirmed the auth info was non-null just before creating
        // the tasks.
        emailAttachment.setCookie(EmailProvider.getEmaiAuthCookie().getCookie());
        emailAttachment.setDisplayName(FileUtil.getFileName(filePath));
        return emailAttachment;
    }


    public interface OnUploadCallback {
        void onUploadSucceed();

        void onUploadFailed();
    }


}
