package com.torrelia.im.module.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog of rows laid out by the given layout: a tap on its n-th row (child view of the layout's
 * root) tells the listener n and closes the dialog. create() shows it.
 */
public class ListDialog extends Dialog {
    private ListDialog(Context context) {
        super(context);
    }

    public static ListDialog create(Context context, int layoutId, final DialogItemListener listener) {
        final ListDialog dialog = new ListDialog(context);
        View root = View.inflate(context, layoutId, null);
        if (root instanceof ViewGroup) {
            ViewGroup rows = (ViewGroup) root;
            for (int i = 0; i < rows.getChildCount(); i++) {
                final int item = i;
                rows.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.dialogItemClick(item);
                    }
                });
            }
        }
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
