package im.yixin.b.qiye.common.ui.views.dialog;

import android.app.Dialog;

public class HintDialogDismisser implements Runnable {
    private final Dialog dialog;

    public HintDialogDismisser(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
