package com.torrelia.im.module.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one "loading" spinner of the older screens: show() puts it up with its message (replacing one
 * still up), dismiss() takes it down.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
