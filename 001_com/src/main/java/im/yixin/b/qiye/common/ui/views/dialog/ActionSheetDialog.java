package im.yixin.b.qiye.common.ui.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of actions along the bottom of the screen: one row per item, in the order added (or after the item
 * named), laid out when the sheet is shown or refreshed; tapping a row closes the sheet and runs the item's listener.
 * The items are the public lists itemTitles and itemListeners, itemIndex the number added. A header title, when
 * not empty, sits above them. Rows may instead be an adapter's views (setAdapter): a tapped row i closes the sheet
 * and tells the click listener i.
 */
public class ActionSheetDialog extends Dialog {

    /** Runs when its row is tapped. */
    public interface ActionSheetItemListener {
        void onClick();
    }

    private final LinearLayout items;
    public List<CharSequence> itemTitles = new ArrayList<>();
    public List<ActionSheetItemListener> itemListeners = new ArrayList<>();
    public int itemIndex;
    private CharSequence headerTitle;
    private BaseAdapter adapter;
    private DialogInterface.OnClickListener clickListener;

    public ActionSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(0xFFFFFFFF);
        setContentView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** style 0 (the one the screens pass): the plain sheet */
    public ActionSheetDialog(Context context, byte style) {
        this(context);
    }

    public ActionSheetDialog setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        clickListener = listener;
    }

    public void addItem(CharSequence text, ActionSheetItemListener listener) {
        itemTitles.add(text);
        itemListeners.add(listener);
        itemIndex++;
    }

    /** adds the item right after the item titled after (at the end when there is none) */
    public void addItem(CharSequence text, CharSequence after, ActionSheetItemListener listener) {
        int position = itemTitles.indexOf(after) + 1;
        if (position == 0) {
            position = itemTitles.size();
        }
        itemTitles.add(position, text);
        itemListeners.add(position, listener);
        itemIndex++;
    }

    @Override
    public void show() {
        refresh();
        super.show();
    }

    public void setHeaderTitle(CharSequence title) {
        headerTitle = title;
    }

    /** lays the rows out again from the items */
    public void refresh() {
        items.removeAllViews();
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        if (!TextUtils.isEmpty(headerTitle)) {
            TextView header = new TextView(getContext());
            header.setText(headerTitle);
            header.setGravity(Gravity.CENTER);
            header.setTextSize(13);
            header.setTextColor(0xFF999999);
            header.setPadding(pad, pad, pad, pad);
            items.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < itemTitles.size(); i++) {
            final ActionSheetItemListener listener = itemListeners.get(i);
            TextView row = new TextView(getContext());
            row.setText(itemTitles.get(i));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            });
            items.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int which = i;
            View row = adapter.getView(i, null, items);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (clickListener != null) {
                        clickListener.onClick(ActionSheetDialog.this, which);
                    }
                }
            });
            items.addView(row);
        }
    }

    public void addItem(int textResId, ActionSheetItemListener listener) {
        addItem(getContext().getText(textResId), listener);
    }
}
