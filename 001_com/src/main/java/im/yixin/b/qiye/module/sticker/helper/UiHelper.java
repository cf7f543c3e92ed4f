/*
 * Turns the result of an add-to-collection sticker request into feedback for the user. On success,
 * if the shared loading dialog is showing, it is reused as a hint with a success icon and message
 * and no spinner, and dismissed after one second; if no dialog is showing, nothing appears. On
 * failure the dialog is dismissed and a toast is shown.
 */
package im.yixin.b.qiye.module.sticker.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Window;

import im.yixin.b.qiye.common.ui.views.dialog.CommonProgressDialog;
import im.yixin.b.qiye.common.ui.views.dialog.HintDialogDismisser;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.trans.AddCollectStickerTrans;
import im.yixin.qiye.R;

public class UiHelper {

    public static final void processAddResult(Context context, AddCollectStickerTrans rb) {
        if (rb.isSuccess()) {
            String message = context.getString(R.string.add_success);
            Drawable icon = context.getResources().getDrawable(R.drawable.hint_add_success);
            if (LoadingDialog.instance != null && LoadingDialog.instance.isShowing()) {
                final CommonProgressDialog dialog = LoadingDialog.instance;
                dialog.message = message;
                dialog.showProgress = false;
                dialog.icon = icon;
                dialog.updateProgress();
                dialog.updateIcon();
                dialog.updateMessage();
                final Window wnd = dialog.getWindow();
                wnd.getDecorView().postDelayed(new HintDialogDismisser(dialog), 1000L); // 通知停留1秒
            }
        } else {
            LoadingDialog.dismiss();
            int resCode = rb.getResCode();
            String tips;
            // Code -106 gets the fixed network message. Any other code uses the hint
            // FNHttpResCodeUtil builds from the action, code and server message, with the same
            // fixed message when that hint is empty.
            if (resCode == -106) {
                tips = context.getString(R.string.add_failed_and_check_network);
            } else {// 显示网络错误时服务器下发的错误描述，如果没有，用默认的提示
                tips = FNHttpResCodeUtil.getHint(rb.getAction(), resCode, rb.getResMsg());
                if (TextUtils.isEmpty(tips)) {
                    tips = context.getString(R.string.add_failed_and_check_network);
                }
            }
            ToastUtil.show(context, tips);
        }
    }
}
