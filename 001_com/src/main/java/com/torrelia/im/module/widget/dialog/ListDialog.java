package com.torrelia.im.module.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog of rows laid out by the given layout: a tap on its n-th row (child view of the layout's
 * root) tells the listener n and closes the dialog. create() shows it. Or a dialog of the given texts, one row
 * each: a tap on a row closes it and tells the button listener the row's position and text; the caller shows it.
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

    public ListDialog(Context context, final List<String> items, final OnButtonClickListener listener) {
        super(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(items.get(i));
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onButtonClick(position, items.get(position));
                }
            });
            rows.addView(row);
        }
        setContentView(rows);
    }

    public interface OnButtonClickListener {
        void onButtonClick(int position, String content);
    }
}
