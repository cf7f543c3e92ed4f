package im.yixin.b.qiye.common.ui.views.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The one wait dialog of the older screens: showing it replaces the one shown before, and any
 * screen can close it.
 */
public class LoadingDialog {
    public static CommonProgressDialog instance;

    public static CommonProgressDialog show(Context context, String message, boolean cancelable) {
        return show(context, message, cancelable, null);
    }

    public static CommonProgressDialog show(Context context, String message, boolean cancelable,
                                            DialogInterface.OnCancelListener cancelListener) {
        dismiss();
        CommonProgressDialog dialog = new CommonProgressDialog(context);
        dialog.message = message;
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        instance = dialog;
        dialog.show();
        return dialog;
    }

    public static CommonProgressDialog showLoading(Context context, String message, boolean cancelable) {
        return show(context, message, cancelable);
    }

    public static CommonProgressDialog showDialog(Context context, String message, boolean cancelable) {
        return show(context, message, cancelable);
    }

    public static void dismiss() {
        if (instance != null) {
            if (instance.isShowing()) {
                instance.dismiss();
            }
            instance = null;
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void dismissDialog() {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }
}
