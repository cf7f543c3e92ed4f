package im.yixin.b.qiye.module.team.action;

import android.app.Activity;

import com.netease.nimlib.sdk.RequestCallback;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.toast.ToastUtil;

/**
 * The end of a member's removal from an IM team: closes the loading dialog and tells the outcome;
 * a removal goes out as remote 10004 (the team's members changed: the member screens fetch them
 * again), as what and as action since the screens read either.
 */
public class RemoveMemberCallback implements RequestCallback<Void> {
    private final Activity activity;

    public RemoveMemberCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity, "移除成功");
        EventDispatcher.dispatch(10004, 10004, null);
    }

    @Override
    public void onFailed(int code) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity, "移除失败: " + code);
    }

    @Override
    public void onException(Throwable exception) {
        onFailed(-1);
    }
}
