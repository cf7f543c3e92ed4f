package im.yixin.b.qiye.module.profile;

import android.app.Activity;

import com.netease.nimlib.sdk.RequestCallback;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.req.UpdateUserInfoReqInfo;

/**
 * The end of a new avatar's upload: the uploaded picture's address becomes the user's icon through
 * an update-user-info request (its result arrives as remote 2011); a failed upload closes the
 * progress and says so.
 */
public class ImageUploadCallback implements RequestCallback<String> {

    private final Activity activity;

    public ImageUploadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        UpdateUserInfoReqInfo info = new UpdateUserInfoReqInfo();
        info.setIcon(url);
        FNHttpClient.updateUserInfo(info);
    }

    @Override
    public void onFailed(int code) {
        LoadingDialog.dismiss();
        ToastUtil.show(activity, "上传头像失败");
    }

    @Override
    public void onException(Throwable exception) {
        onFailed(-1);
    }
}
