package im.yixin.b.qiye.common.ui.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * The older screens' confirmation and notice dialogs: a title, a message and one or two buttons.
 * Every factory shows the dialog and returns it.
 */
public class ConfirmDialog extends AlertDialog {

    /** Told which button closed the dialog. */
    public interface ConfirmDialogListener {
        void doOkAction();

        default void doCancelAction() {
        }
    }

    protected ConfirmDialog(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    private static CharSequence text(Context context, int resId) {
        return resId == 0 ? null : context.getString(resId);
    }

    /** A dialog with one button; the listener (if any) runs when it is tapped, then the dialog closes. */
    public static ConfirmDialog show(Context context, CharSequence title, CharSequence message, CharSequence button,
                                     boolean cancelable, final View.OnClickListener listener) {
        final ConfirmDialog dialog = new ConfirmDialog(context, title, message, cancelable);
        dialog.setButton(BUTTON_POSITIVE, TextUtils.isEmpty(button) ? "确定" : button, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onClick(dialog.getButton(which));
                }
            }
        });
        dialog.show();
        return dialog;
    }

    public static ConfirmDialog show(Context context, int title, int message, int button, boolean cancelable,
                                     View.OnClickListener listener) {
        return show(context, text(context, title), text(context, message), text(context, button), cancelable, listener);
    }

    /** A notice with no title that the user may dismiss. */
    public static ConfirmDialog show(Context context, CharSequence message, CharSequence button) {
        return show(context, null, message, button, true, null);
    }

    public static ConfirmDialog showDialog(Context context, CharSequence title, CharSequence message,
                                           CharSequence button, boolean cancelable, View.OnClickListener listener) {
        return show(context, title, message, button, cancelable, listener);
    }

    public static ConfirmDialog showAlert(Context context, CharSequence title, CharSequence message,
                                          CharSequence button, boolean cancelable, View.OnClickListener listener) {
        return show(context, title, message, button, cancelable, listener);
    }

    public static ConfirmDialog showAlert(Context context, int title, int message, int button, boolean cancelable,
                                          View.OnClickListener listener) {
        return show(context, title, message, button, cancelable, listener);
    }

    /** A one-button notice that stays until its button is tapped. */
    public static ConfirmDialog showSingleButtonDialog(Context context, CharSequence title, CharSequence message,
                                                       CharSequence button, View.OnClickListener listener) {
        return show(context, title, message, button, false, listener);
    }

    /** A dialog with OK and cancel buttons (cancel absent when its text is null); tells the listener which one closed it. */
    public static ConfirmDialog create(Context context, CharSequence title, CharSequence message, CharSequence ok,
                                       CharSequence cancel, boolean cancelable, final ConfirmDialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, message, cancelable);
        dialog.setButton(BUTTON_POSITIVE, TextUtils.isEmpty(ok) ? "确定" : ok, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.doOkAction();
                }
            }
        });
        if (cancel != null || ok == null) {
            dialog.setButton(BUTTON_NEGATIVE, TextUtils.isEmpty(cancel) ? "取消" : cancel, new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null) {
                        listener.doCancelAction();
                    }
                }
            });
        }
        dialog.show();
        return dialog;
    }

    /** One button with the given text. */
    public static ConfirmDialog create(Context context, CharSequence title, CharSequence message, CharSequence ok,
                                       boolean cancelable, ConfirmDialogListener listener) {
        return create(context, title, message, ok, null, cancelable, listener);
    }

    /** 确定 and 取消. */
    public static ConfirmDialog create(Context context, CharSequence title, CharSequence message, boolean cancelable,
                                       ConfirmDialogListener listener) {
        return create(context, title, message, "确定", "取消", cancelable, listener);
    }
}
