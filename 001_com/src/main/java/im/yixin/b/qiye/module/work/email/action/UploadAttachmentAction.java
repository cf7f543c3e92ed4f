/*
 * Uploads a local file for the mail web page. excute asks for external storage read permission
 * with request code 2. When the permission is already held, or later granted through
 * onRequestPermissionsResult, doUpload reads url, headers and id from the JS params. The file at
 * id is wrapped in an EmailAttachment carrying size, MIME type, headers and the mail auth cookie,
 * and handed to DownloadManager as a task. The task's listener reports the outcome to the page
 * through callJs and removes the attachment from the manager on both completion and failure.
 */
package im.yixin.b.qiye.module.work.email.action;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.download.DownloadListener2;
import im.yixin.b.qiye.common.download.DownloadManager;
import im.yixin.b.qiye.common.download.DownloadTask;
import im.yixin.b.qiye.common.download.WorkerEvent;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.webview.action.JsActionManager;
import im.yixin.b.qiye.module.work.email.EmailProvider;
import im.yixin.b.qiye.module.work.email.attachment.EmailAttachment;
import im.yixin.qiye.R;

import java.io.File;

/**
 * 邮件上传附件
 */
public class UploadAttachmentAction extends JsAction {

    public UploadAttachmentAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        requestUpload();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only results for request code 2, the code requestUpload sets, are handled; others are
        // ignored.
        if (requestCode == 2) {

            // An empty grant array, as from a cancelled request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doUpload();
            } else {
                callJs(getBaseJSON(JsonParseUtil.JsResponseType.DEVICE_PERMISSION));
                //不再提示
                if (VersionUtil.isAtLeast(Build.VERSION_CODES.M)) {
                    // On M and later, a false rationale check after a denial means the system
                    // prompt will not show again, so a dialog explains the album permission
                    // instead.
                    if (permissions.length > 0 && !mActivity.shouldShowRequestPermissionRationale(permissions[0])) {
                        ConfirmDialog.show(mActivity, R.string.permission_dialog_title, R.string.open_ablum_permission, R.string.login_kickout_ok, true, null);
                    }
                }

            }
        }
    }

    /**
     * 请求上传
     */
    private void requestUpload() {
        final int requestCode = 2;

        // Kept on the action so the code can be matched when the permission result comes back.
        this.requsetCode = requestCode;

        //有权限则直接上传
        if (requestPermission(requestCode, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            doUpload();
        }
        //无权限获取权限 回调之后重新执行
        else {
            // The action is saved with JsActionManager while the permission request is pending;
            // the upload then starts from onRequestPermissionsResult.
            JsActionManager.getInstance(mFragment).saveActionForPromiss(this);
        }


    }

    /**
     * 上传
     */
    private void doUpload() {
        //邮件上传附件
        JSONObject params = JSON.parseObject(jsMessage.params);
        // A null parse result is answered with PARAMERROR in the else branch.
        if (params != null) {
            final String url = params.getString("url");
            JSONObject headers = params.getJSONObject("headers");
            // Missing headers become an empty object, so the attachment stores the string {}
            // rather than null.
            if (headers == null) {
                headers = new JSONObject();
            }
            String id = params.getString("id");

            // id is used as the path of the file to upload, and a path that does not exist is
            // rejected before any task is created.
            File file = new File(id);
            if (!file.exists()) {
                callJs(getBaseJSON(JsonParseUtil.JsResponseType.PARAMERROR));
                return;
            }

            //构造对象
            final EmailAttachment emailAttachment = createAttachment(id, url, headers.toJSONString());

            //开始上传
            DownloadTask mTask = DownloadManager.createTask(emailAttachment);
            // Only TASK_COMPLETE and TASK_FAILED are acted on; any other event is ignored.
            mTask.listener = new DownloadListener2() {

                @Override
                public void onEvent(WorkerEvent action, Object... obj) {
                    JSONObject json = null;


                    switch (action) {

                        case TASK_COMPLETE:
                            // The attachment is removed from DownloadManager before answering, in
                            // the success and failure branches alike.
                            DownloadManager.remove(emailAttachment);
                            //成功
                            String resultJson = (String) obj[0];
                            // obj[0] is taken as the server's response text, parsed and returned
                            // under data; a null text is reported as FAILURE.
                            if (resultJson != null) {
                                JSONObject json1 = JSON.parseObject(resultJson);
                                json = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                                json.put("data", json1);
                                callJs(json);
                            } else {
                                //失败
                                json = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
                                callJs(json);
                            }

                            break;

                        case TASK_FAILED:
                            DownloadManager.remove(emailAttachment);
                            //失败
                            json = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
                            callJs(json);
                            break;
                    }
                }
            };
            mTask.start();
        } else {
            callJs(getBaseJSON(JsonParseUtil.JsResponseType.PARAMERROR));
        }

    }

    /**
     * Builds the upload descriptor; size is read from the file on disk via File.length.
     */
    private EmailAttachment createAttachment(String path, String url, String header) {
        File file = new File(path);

        EmailAttachment attachment = new EmailAttachment();
        attachment.setPath(path);
        attachment.setUrl(url);
        attachment.setSize(file.length());
        attachment.setHeaders(header);
        // The extension is looked up on the lower-cased path, so a name such as A.PNG still maps
        // through png.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtil.getFileExtension(path.toLowerCase()));
        // Unknown or missing extensions fall back to image/jpeg.
        attachment.setContentType(TextUtils.isEmpty(type) ? "image/jpeg" : type);

        // The auth cookie is read from EmailProvider at the moment the attachment is built.
        attachment.setCookie(EmailProvider.getEmaiAuthCookie().getCookie());
        attachment.setDisplayName(FileUtil.getFileName(path));
        return attachment;
    }
}
