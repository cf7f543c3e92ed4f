package im.yixin.b.qiye.common.ui.views.popupmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A drop-down list of items under a view: the checked item is marked, a tap tells the listener and closes the menu.
 */
public class PopupMenu {
    public interface OnItemClickListener {
        void onItemClick(PopupMenuItem item);
    }

    private final PopupWindow window;

    public PopupMenu(Context context, List<PopupMenuItem> items, final OnItemClickListener listener) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        for (final PopupMenuItem item : items) {
            CheckedTextView view = new CheckedTextView(context);
            view.setText(item.title);
            view.setChecked(item.checked);
            view.setTextColor(item.checked ? Color.parseColor("#4a7bf7") : Color.parseColor("#333333"));
            view.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void show(View anchor) {
        window.showAsDropDown(anchor);
    }
}
