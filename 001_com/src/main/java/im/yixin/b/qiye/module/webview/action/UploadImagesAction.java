/*
 * Uploads the local image files that a web page asks for and answers the page with one JSON result
 * per file. excute first secures read access to storage, either at once or later through
 * onRequestPermissionsResult. doUpload then resets uploadResults, records the expected count in
 * size and starts one upload per id. Each upload ends in afterUploadSuccess, whether it succeeds,
 * fails or is skipped, and appends a result there. When the result count equals size, the whole
 * array goes back to the page and the loading dialog closes.
 */
package im.yixin.b.qiye.module.webview.action;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.qiye.R;

import java.io.File;

/**
 * 上传图片的动作
 */
public class UploadImagesAction extends JsAction {

	/**
	 * Holds the per-file results; each doUpload call creates it afresh, so results from an earlier
	 * request never mix with a new one.
	 */
	private JSONArray uploadResults;
	
	/**
	 * Number of ids in the current request; completion is detected when uploadResults reaches this
	 * count.
	 */
	private int size;

	public UploadImagesAction(JSMessage jsMessage, YXWebViewFragment fragment) {
		super(jsMessage, fragment);
	}

	@Override
	public void excute() {
		requsetCode = 8;
		// If access is not yet available, JsActionManager keeps the action so that the permission
		// callback can resume it.
		if (requestPermission(requsetCode, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			doUpload();
		} else {//保存通道，等待权限授予之后继续处理
			JsActionManager.getInstance(mFragment).saveActionForPromiss(this);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first grant result is checked, because just one permission is requested.
		boolean b = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
		if (b) {
			doUpload();
		} else {
			sendErrorResult();
			//6.0以上弹出去设置界面的提示
			if (VersionUtil.isAtLeast(Build.VERSION_CODES.M)) {
				// After a denial, a false rationale answer means the system will no longer show
				// the prompt, so a dialog points the user to settings instead.
				if (permissions.length > 0 && !mActivity.shouldShowRequestPermissionRationale(permissions[0])) {
					ConfirmDialog.show(mActivity, R.string.permission_dialog_title, R.string.open_ablum_permission, R.string.login_kickout_ok, true, null);
				}
			}
		}
	}

	private void sendErrorResult() {
		JSONObject json = getBaseJSON(JsonParseUtil.JsResponseType.DEVICE_PERMISSION);
		callJs(json);
	}

	/**
	 * 添加一项上传结果
	 * @param id
	 * @param url
	 */
	private void putResult(String id,String url){
		JSONObject tartget = new JSONObject();
		tartget.put("id",id);
		tartget.put("url", url);

        // add fileSize param
        File f = new File(id);
        if (f.exists()) {
            tartget.put("fileSize", f.length());
        }

		uploadResults.add(tartget);
	}

    private void doUpload() {
        String params = jsMessage.params;
        uploadResults = new JSONArray();
        if(params != null){
            JSONObject target = JSON.parseObject(params);

            JSONArray ids = target.getJSONArray("ids");
            // A missing ids array counts as zero, so the empty-list failure below is reported.
            size = ids != null ? ids.size() : 0;
            if(ids != null && ids.size() > 0){
                LoadingDialog.show(mActivity, "正在上传图片", true);
                for(int i = 0; i < size; ++ i){
                    String id = ids.getString(i);
                    uploadImage(id);
                }
            } else {
                JSONObject json = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
                json.put("data", "上传图片列表为空");
                callJs(json);
            }
        }
    }


	public void uploadImage(final String path){
		// Empty paths and missing files are still recorded, with a null url, so that the result
		// count can reach size.
		if (TextUtils.isEmpty(path)) {
			afterUploadSuccess(path,null);
			return;
		}
		File file = new File(path);
		if (!file.exists()) {
			afterUploadSuccess(path,null);
			return;
		}
		String contentType = FileUtil.getMimeType(file.getAbsolutePath());
		if (TextUtils.isEmpty(contentType)) {
			// Falls back to JPEG when no type can be derived from the path.
			contentType = "image/jpeg";
		}

		NIMClient.getService(NosService.class).upload(file, contentType).setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
				// Any code other than 200, or an empty url, is recorded as a failure for that id
				// by passing a null url.
				if (code == 200 && !TextUtils.isEmpty(url)) {
					afterUploadSuccess(path,url);
				} else {
					afterUploadSuccess(path,null);
				}
            }
        });
	}

	private void afterUploadSuccess(String id,String url){
		putResult(id,url);

		// Example: with three ids, the page gets a single reply after the third result arrives, in
		// whatever order the uploads finish.
		if (isAllUploadFinish()) {
			// The reply is skipped when the activity is gone, but the dialog is still dismissed.
			if(mActivity != null && !mActivity.isFinishing()) {
				JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
				result.put("data", uploadResults);
				callJs(result);
			}

			LoadingDialog.dismiss();
		}
	}

	private boolean isAllUploadFinish() {
		return uploadResults != null ? uploadResults.size() == size : false;
	}
}
