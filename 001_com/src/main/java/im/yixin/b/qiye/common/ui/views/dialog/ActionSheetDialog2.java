package im.yixin.b.qiye.common.ui.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet at the bottom of the screen: an optional title, the rows of itemList (each a name and
 * its colour, "#rrggbb") and a cancel row; tapping a row closes the sheet and tells its listener.
 */
public class ActionSheetDialog2 extends Dialog {

    public interface ActionSheetItemClickListener {
        void onItemClick(View view, int index, Pair<String, String> data);
    }

    public interface ActionSheetClickListener {
        void onClick(View view);
    }

    public String defaultColor = "#333333";
    public List<Pair<String, String>> itemList = new ArrayList<>();
    public int itemCount;
    public ActionSheetItemClickListener itemClickListener;
    public ActionSheetClickListener cancelClickListener;

    private CharSequence title;
    private CharSequence cancelText;

    public ActionSheetDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    @Override
    public void show() {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(0xFFFFFFFF);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(title, "#999999");
            rows.addView(titleView);
        }
        for (int i = 0; i < itemCount; i++) {
            final int index = i;
            final Pair<String, String> item = itemList.get(i);
            TextView row = row(item.first, item.second);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, index, item);
                    }
                }
            });
            rows.addView(row);
        }
        TextView cancel = row(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, defaultColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
            }
        });
        rows.addView(cancel);
        setContentView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    private TextView row(CharSequence text, String color) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor(color));
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }
}
