package com.torrelia.im.module.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * The older app's two-button prompt: the left button answers NO, the right one OK (empty texts read "取消" and
 * "确定"); an empty title or message is left out. With one button text, only the OK button shows.
 */
public class DialogHelper {
    public static void show(Context context, CharSequence title, CharSequence message, CharSequence leftText,
                            CharSequence rightText, final DialogClickListener listener) {
        AlertDialog.Builder builder = builder(context, title, message, rightText, listener);
        builder.setNegativeButton(TextUtils.isEmpty(leftText) ? "取消" : leftText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(BaseType.NO);
                }
            }
        });
        builder.show();
    }

    public static void show(Context context, CharSequence title, CharSequence message, CharSequence buttonText,
                            DialogClickListener listener) {
        builder(context, title, message, buttonText, listener).show();
    }

    private static AlertDialog.Builder builder(Context context, CharSequence title, CharSequence message,
                                               CharSequence okText, final DialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setCancelable(false);
        builder.setPositiveButton(TextUtils.isEmpty(okText) ? "确定" : okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(BaseType.OK);
                }
            }
        });
        return builder;
    }
}
