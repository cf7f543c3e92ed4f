// Stand-in for Android-PickerView's (bigkoo, not served) time picker view, by the R8-renamed names the tree calls
// (com.bigkoo.pickerview.f.b): a dialog (g) holding android.widget.DatePicker within the options' range, opened on
// the options' date, with cancel and confirm; confirm answers the select listener with the picked day (the time of
// day kept from the date shown). g() is its content view, c() tells if it is showing, a(View) shows it.
package com.bigkoo.pickerview.f;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.c.a;

import java.util.Calendar;

public class b {

    public Dialog g;
    private final a options;
    private final LinearLayout contentView;
    private final DatePicker datePicker;

    public b(a options) {
        this.options = options;
        contentView = new LinearLayout(options.context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(options.context);
        Button cancel = new Button(options.context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> g.dismiss());
        Button confirm = new Button(options.context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> select());
        buttons.addView(cancel);
        buttons.addView(confirm);
        contentView.addView(buttons);
        datePicker = new DatePicker(options.context);
        if (options.k != null) {
            datePicker.setMinDate(options.k.getTimeInMillis());
        }
        if (options.l != null) {
            datePicker.setMaxDate(options.l.getTimeInMillis());
        }
        Calendar shown = options.j != null ? options.j : Calendar.getInstance();
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        contentView.addView(datePicker);
        g = new Dialog(options.context);
        g.setContentView(contentView);
    }

    public ViewGroup g() {
        return contentView;
    }

    public boolean c() {
        return g.isShowing();
    }

    public void a(View v) {
        g.show();
    }

    private void select() {
        Calendar picked = options.j != null ? (Calendar) options.j.clone() : Calendar.getInstance();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        g.dismiss();
        options.timeSelectListener.a(picked.getTime());
    }
}
